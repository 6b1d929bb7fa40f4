/*
 * Reference whose getElement returns the PSI element it belongs to; SqlReferenceExpressionImpl
 * returns itself.
 */
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.NotNull;

public interface SqlReference {
  @NotNull PsiElement getElement();
}
