/*
 * FROM clause element whose getFromExpression returns its source expression, or null.
 */
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface SqlFromClause extends PsiElement {
  @Nullable SqlExpression getFromExpression();
}
