// Stand-in for the host IDE platform API.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface ASTNode {
  IElementType getElementType();

  ASTNode findChildByType(IElementType type);
}
