/*
 * Memberless sub-interface of SqlExpression, implemented by SqlBinaryExpressionImpl.
 */
package com.intellij.sql.psi;

public interface SqlBinaryExpression extends SqlExpression {
}
