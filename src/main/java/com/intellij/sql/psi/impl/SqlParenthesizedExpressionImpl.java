/*
 * Parenthesised expression node whose inner expression is its first direct SqlExpression child.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.types.*;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

public class SqlParenthesizedExpressionImpl extends CompositePsiElement implements SqlParenthesizedExpression {
  public SqlParenthesizedExpressionImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlExpression getExpression() {
    return PsiTreeUtil.getChildOfType(this, SqlExpression.class);
  }

  @Override
  public @NotNull DasType getDasType() {
    SqlExpression expression = getExpression();
    // Passes the inner type through, so (a) has the type of a, and empty parentheses fall back to
    // UNKNOWN. Nothing is cached here, so each call asks the inner expression again.
    return expression != null ? expression.getDasType() : DasTypeSystemBase.UNKNOWN;
  }
}
