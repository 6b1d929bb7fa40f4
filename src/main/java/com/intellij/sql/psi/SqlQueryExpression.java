/*
 * Query expression whose getTableExpression returns its table expression child, or null.
 */
package com.intellij.sql.psi;

import org.jetbrains.annotations.Nullable;

public interface SqlQueryExpression extends SqlExpression {
  @Nullable SqlTableExpression getTableExpression();
}
