/*
 * Composite node for identifiers whose text supplies the names of definitions and references; it
 * adds no behaviour.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlIdentifier;

public class SqlIdentifierImpl extends CompositePsiElement implements SqlIdentifier {
  public SqlIdentifierImpl(IElementType type) {
    super(type);
  }
}
