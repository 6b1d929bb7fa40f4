/*
 * Composite node implementing SqlMatchDefineClause; its constructor only passes the element type
 * to CompositePsiElement.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlMatchDefineClause;

public class SqlMatchDefineClauseImpl extends CompositePsiElement implements SqlMatchDefineClause {
  public SqlMatchDefineClauseImpl(IElementType type) {
    super(type);
  }
}
