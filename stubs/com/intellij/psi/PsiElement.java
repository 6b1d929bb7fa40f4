// Stand-in for the host IDE platform API.
package com.intellij.psi;

import com.intellij.lang.ASTNode;

public interface PsiElement {
  PsiElement getParent();

  default PsiElement getContext() {
    return getParent();
  }

  PsiElement getFirstChild();

  PsiElement getLastChild();

  PsiElement getPrevSibling();

  PsiElement getNextSibling();

  String getText();

  ASTNode getNode();
}
