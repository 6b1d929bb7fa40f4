/*
 * Composite node implementing SqlMatchMeasuresClause; its constructor only passes the element type
 * to CompositePsiElement.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlMatchMeasuresClause;

public class SqlMatchMeasuresClauseImpl extends CompositePsiElement implements SqlMatchMeasuresClause {
  public SqlMatchMeasuresClauseImpl(IElementType type) {
    super(type);
  }
}
