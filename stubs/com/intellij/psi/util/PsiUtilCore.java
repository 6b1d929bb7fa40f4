// Stand-in for the host IDE platform API.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public final class PsiUtilCore {
  private PsiUtilCore() {
  }

  public static IElementType getElementType(PsiElement element) {
    // An element with no node throws here, unlike the platform, which gives null.
    return element == null ? null : element.getNode().getElementType();
  }
}
