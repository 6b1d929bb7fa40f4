/*
 * FROM clause node. getFromExpression returns the first direct SqlExpression child, ignoring any
 * later ones, and null when the clause has none.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.Nullable;

public class SqlFromClauseImpl extends CompositePsiElement implements SqlFromClause {
  public SqlFromClauseImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlExpression getFromExpression() {
    return PsiTreeUtil.getChildOfType(this, SqlExpression.class);
  }
}
