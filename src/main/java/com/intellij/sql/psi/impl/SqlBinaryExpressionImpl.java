/*
 * Base for binary expression nodes. It reads the operands and the operator from the node's direct
 * children in source order, rescanning them on every call.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

public abstract class SqlBinaryExpressionImpl extends CompositePsiElement implements SqlBinaryExpression {
  protected SqlBinaryExpressionImpl(IElementType type) {
    super(type);
  }

  /**
   * The first expression child; for example, a in a node with children a, +, b.
   */
  public @NotNull SqlExpression getLOperand() {
    return SqlImplUtil.childrenIt(this).filter(SqlExpression.class).iterator().next();
  }

  /**
   * The first expression child other than the left one, compared by identity; null when only one
   * expression child exists.
   */
  public @Nullable SqlExpression getROperand() {
    return SqlImplUtil.childrenIt(this).filter(SqlExpression.class).find(e -> e != getLOperand());
  }

  /**
   * Element type of the first child that is not an SqlExpression, found through
   * SqlImplUtil.getOpSign.
   */
  public @Nullable IElementType getOpSign() {
    return SqlImplUtil.getOpSign(this);
  }
}
