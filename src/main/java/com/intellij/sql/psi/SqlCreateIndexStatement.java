/*
 * Sub-interface of SqlCreateStatement with no members; SqlCreateIndexStatementImpl implements it.
 */
package com.intellij.sql.psi;

public interface SqlCreateIndexStatement extends SqlCreateStatement {
}
