/*
 * Table expression element whose getFromClause returns its FROM clause, or null.
 */
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface SqlTableExpression extends PsiElement {
  @Nullable SqlFromClause getFromClause();
}
