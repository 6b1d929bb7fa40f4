/*
 * Adds no members to the composite node, so code can tell these nodes apart only by their class.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlUsingClause;

public class SqlUsingClauseImpl extends CompositePsiElement implements SqlUsingClause {
  public SqlUsingClauseImpl(IElementType type) {
    super(type);
  }
}
