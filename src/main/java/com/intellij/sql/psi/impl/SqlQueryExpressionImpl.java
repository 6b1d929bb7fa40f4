/*
 * Query node that exposes its table expression child. It derives a table type with one column per
 * direct expression child, in source order.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.*;
import com.intellij.database.types.DasType;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class SqlQueryExpressionImpl extends CompositePsiElement implements SqlQueryExpression {
  public SqlQueryExpressionImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlTableExpression getTableExpression() {
    return PsiTreeUtil.getChildOfType(this, SqlTableExpression.class);
  }

  @Override
  public @NotNull DasType getDasType() {
    // Computed on the first call and cached per node in SqlImplUtil; later calls return that same
    // type.
    return SqlImplUtil.getCacheableDasType(this, () -> {
      List<DasTypedObject> columns = new ArrayList<>();
      for (SqlExpression item : SqlImplUtil.childrenIt(this).filter(SqlExpression.class)) {
        // A reference names its column by its identifier. Other expressions use their full source
        // text, so a + 1 gives a column named "a + 1".
        String name = item instanceof SqlReferenceExpression ref ? ref.getName() : item.getText();
        // Each column takes the item's own DasType, which for a reference may itself be computed
        // and cached during this call.
        columns.add(new BasicDasObject(name, SqlDbElementType.COLUMN, null, item.getDasType(), null));
      }
      // The outer lambda implements SqlTableType. The inner one, returned by its single abstract
      // method, yields the captured columns list.
      SqlTableType type = () -> () -> columns;
      return type;
    });
  }
}
