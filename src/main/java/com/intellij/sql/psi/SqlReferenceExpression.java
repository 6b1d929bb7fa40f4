/*
 * Expression naming a database object through its name, optional qualifier, kind and element type.
 * In SqlReferenceExpressionImpl it also serves as its own reference.
 */
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;
import com.intellij.psi.tree.IElementType;
import org.jetbrains.annotations.*;

public interface SqlReferenceExpression extends SqlExpression {
  @NotNull String getName();

  @Nullable SqlExpression getQualifierExpression();

  @Nullable ObjectKind getKind();

  @NotNull SqlReference getReference();

  @NotNull IElementType getReferenceElementType();
}
