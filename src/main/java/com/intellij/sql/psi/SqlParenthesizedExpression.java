/*
 * Expression wrapping one inner expression, which getExpression returns, or null when it is
 * absent.
 */
package com.intellij.sql.psi;

import org.jetbrains.annotations.Nullable;

public interface SqlParenthesizedExpression extends SqlExpression {
  @Nullable SqlExpression getExpression();
}
