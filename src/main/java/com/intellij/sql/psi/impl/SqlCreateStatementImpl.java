/*
 * Create statement node that inherits naming, kind and database-object behaviour from
 * SqlDefinitionImpl unchanged.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCreateStatement;

public class SqlCreateStatementImpl extends SqlDefinitionImpl implements SqlCreateStatement {
  public SqlCreateStatementImpl(IElementType type) {
    super(type);
  }
}
