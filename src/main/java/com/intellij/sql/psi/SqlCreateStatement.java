/*
 * Memberless SqlStatement sub-interface, implemented by SqlCreateStatementImpl on top of
 * SqlDefinitionImpl.
 */
package com.intellij.sql.psi;

public interface SqlCreateStatement extends SqlStatement {
}
