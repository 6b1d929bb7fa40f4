/*
 * Join expression whose getUsingClause returns its USING clause, or null when it has none.
 */
package com.intellij.sql.psi;

import org.jetbrains.annotations.Nullable;

public interface SqlJoinExpression extends SqlExpression {
  @Nullable SqlUsingClause getUsingClause();
}
