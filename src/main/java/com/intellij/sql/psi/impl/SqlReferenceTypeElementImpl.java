/*
 * Type element written as a reference: its data type is built from its source text alone, and its
 * resolved type is that of its first reference expression child, or unknown when there is none.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.DataType;
import com.intellij.database.types.*;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlReferenceExpression;
import org.jetbrains.annotations.*;

public class SqlReferenceTypeElementImpl extends CompositePsiElement {
  public SqlReferenceTypeElementImpl(IElementType type) {
    super(type);
  }

  public @Nullable SqlReferenceExpression getReferenceExpression() {
    return PsiTreeUtil.getChildOfType(this, SqlReferenceExpression.class);
  }

  public @NotNull DataType parseDataType() {
    return new DataType(getText(), "");
  }

  public @NotNull DasType getDasType() {
    // The value comes through the shared cache helper with computeDasType as the computation, so
    // subclasses override computeDasType rather than this method.
    return SqlImplUtil.getCacheableDasType(this, this::computeDasType);
  }

  protected @NotNull DasType computeDasType() {
    SqlReferenceExpression ref = getReferenceExpression();
    return ref != null ? ref.getDasType() : DasTypeSystemBase.UNKNOWN;
  }
}
