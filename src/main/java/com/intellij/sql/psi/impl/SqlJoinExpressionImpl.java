/*
 * Join node whose USING clause is its first direct SqlUsingClause child, or null when absent.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.types.*;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

public class SqlJoinExpressionImpl extends CompositePsiElement implements SqlJoinExpression {
  public SqlJoinExpressionImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlUsingClause getUsingClause() {
    return PsiTreeUtil.getChildOfType(this, SqlUsingClause.class);
  }

  @Override
  public @NotNull DasType getDasType() {
    // Always UNKNOWN here, whatever the sides are; getNaturalJoinInfo reads each side's own type
    // instead.
    return DasTypeSystemBase.UNKNOWN;
  }
}
