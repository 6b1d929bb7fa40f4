// Stand-in for the host IDE platform API.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.tree.IElementType;

public class LeafPsiElement extends CompositePsiElement {
  private final String myText;

  public LeafPsiElement(IElementType type, String text) {
    super(type);
    myText = text;
  }

  @Override
  public String getText() {
    return myText;
  }
}
