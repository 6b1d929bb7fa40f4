/*
 * Create-index statement node that passes its element type up to SqlCreateStatementImpl and adds
 * nothing else.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCreateIndexStatement;

public class SqlCreateIndexStatementImpl extends SqlCreateStatementImpl implements SqlCreateIndexStatement {
  public SqlCreateIndexStatementImpl(IElementType type) {
    super(type);
  }
}
