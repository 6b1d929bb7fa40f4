/*
 * Composite PSI node that implements no SQL interface and adds nothing beyond its element type.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

public class SqlOnTargetClauseImpl extends CompositePsiElement {
  public SqlOnTargetClauseImpl(IElementType type) {
    super(type);
  }
}
