/*
 * An abstract expression node that adds no members, leaving all further behaviour to subclasses.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlExpression;

public abstract class SqlWithTimeZoneExpressionImpl extends CompositePsiElement implements SqlExpression {
  protected SqlWithTimeZoneExpressionImpl(IElementType type) {
    super(type);
  }
}
