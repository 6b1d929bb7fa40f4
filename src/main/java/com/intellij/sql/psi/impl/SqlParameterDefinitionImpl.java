/*
 * Parameter definition node built on SqlVariableDefinitionImpl. It reports ARGUMENT as its kind,
 * whatever kind its element type carries.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.ObjectKind;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.*;

public class SqlParameterDefinitionImpl extends SqlVariableDefinitionImpl implements SqlParameterDefinition {
  public SqlParameterDefinitionImpl(IElementType type) {
    super(type);
  }

  @Override
  public ObjectKind getKind() {
    return SqlDbElementType.ARGUMENT;
  }
}
