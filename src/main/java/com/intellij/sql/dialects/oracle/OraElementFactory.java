/*
 * Looks up an element type by the name of an OraElementTypes.Misc constant using reflection; an
 * unknown name gives null instead of an exception.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;
import org.jetbrains.annotations.Nullable;

public final class OraElementFactory {
  private OraElementFactory() {
  }

  public static @Nullable IElementType findComposite(String name) {
    try {
      return (IElementType)OraElementTypes.Misc.class.getField(name).get(null);
    }
    catch (ReflectiveOperationException e) {
      return null;
    }
  }
}
