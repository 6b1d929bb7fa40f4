/*
 * Tells whether an element sits directly under a DROP statement node, judged by its parent's
 * element type. Null gives false, and deeper descendants do not count.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import org.jetbrains.annotations.Nullable;

public final class SqlPsiMiscUtil {
  private SqlPsiMiscUtil() {
  }

  public static boolean isDropTarget(@Nullable PsiElement element) {
    return element != null && PsiUtilCore.getElementType(element.getParent()) == SqlCompositeElementTypes.SQL_DROP_STATEMENT;
  }
}
