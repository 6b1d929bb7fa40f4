/*
 * Base node for unary expressions. The operator sign comes from the shared helper, and the operand
 * is the first direct child that is an SQL expression, so a missing operand gives null.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.Nullable;

public abstract class SqlUnaryExpressionImpl extends CompositePsiElement implements SqlUnaryExpression {
  protected SqlUnaryExpressionImpl(IElementType type) {
    super(type);
  }

  public @Nullable IElementType getOpSign() {
    return SqlImplUtil.getOpSign(this);
  }

  public @Nullable SqlExpression getOperand() {
    return PsiTreeUtil.getChildOfType(this, SqlExpression.class);
  }
}
