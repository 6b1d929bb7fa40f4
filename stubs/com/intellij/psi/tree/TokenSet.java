// Stand-in for the host IDE platform API.
package com.intellij.psi.tree;

import java.util.*;

public final class TokenSet {
  private final Set<IElementType> myTypes = new HashSet<>();

  public static TokenSet create(IElementType... types) {
    TokenSet set = new TokenSet();
    set.myTypes.addAll(Arrays.asList(types));
    return set;
  }

  public static TokenSet orSet(TokenSet... sets) {
    TokenSet set = new TokenSet();
    for (TokenSet s : sets) set.myTypes.addAll(s.myTypes);
    return set;
  }

  public boolean contains(IElementType type) {
    return myTypes.contains(type);
  }
}
