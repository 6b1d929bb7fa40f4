/*
 * Composite PSI node built from a given element type; all its behaviour comes from
 * CompositePsiElement.
 */
package com.intellij.sql.dialects.oracle.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

public class OraModelClauseImpl extends CompositePsiElement {
  public OraModelClauseImpl(IElementType type) {
    super(type);
  }
}
