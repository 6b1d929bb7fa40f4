/*
 * A definition node whose kind and type come from its children. A CURSOR keyword child makes it a
 * cursor and otherwise it is a variable. Its type is that of its first reference type child, or
 * unknown when there is none.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.*;
import com.intellij.database.types.*;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.NotNull;

public class SqlVariableDefinitionImpl extends SqlDefinitionImpl implements DasTypedObject {
  public SqlVariableDefinitionImpl(IElementType type) {
    super(type);
  }

  @Override
  public ObjectKind getKind() {
    return findChildByType(SqlCommonKeywords.SQL_CURSOR) != null ? SqlDbElementType.CURSOR : SqlDbElementType.VARIABLE;
  }

  @Override
  public @NotNull DasType getDasType() {
    SqlReferenceTypeElementImpl typeElement = PsiTreeUtil.getChildOfType(this, SqlReferenceTypeElementImpl.class);
    return typeElement != null ? typeElement.getDasType() : DasTypeSystemBase.UNKNOWN;
  }
}
