/*
 * Memberless sub-interface of SqlExpression.
 */
package com.intellij.sql.psi;

public interface SqlUnaryExpression extends SqlExpression {
}
