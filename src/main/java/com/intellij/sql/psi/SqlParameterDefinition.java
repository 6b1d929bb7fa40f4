/*
 * Definition sub-interface; SqlParameterDefinitionImpl implements it and reports ARGUMENT as its
 * kind.
 */
package com.intellij.sql.psi;

public interface SqlParameterDefinition extends SqlDefinition {
}
