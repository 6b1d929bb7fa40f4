/*
 * A table expression node whose FROM clause is its first direct child of that type, or null when
 * there is none. Deeper descendants are not searched.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.Nullable;

public class SqlTableExpressionImpl extends CompositePsiElement implements SqlTableExpression {
  public SqlTableExpressionImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlFromClause getFromClause() {
    return PsiTreeUtil.getChildOfType(this, SqlFromClause.class);
  }
}
