/*
 * Abstract composite expression node. It leaves SqlExpression's dasType unimplemented, so each
 * concrete subclass must supply getDasType.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlExpression;

public abstract class SqlIntervalLiteralExpressionImpl extends CompositePsiElement implements SqlExpression {
  protected SqlIntervalLiteralExpressionImpl(IElementType type) {
    super(type);
  }
}
