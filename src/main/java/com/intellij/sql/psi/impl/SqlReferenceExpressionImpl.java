/*
 * Reference node that acts as its own SqlReference and reads its name, qualifier and kind from its
 * children and element type. Its type comes from a backward scan over the tree, and a qualified
 * reference stays UNKNOWN. The scan walks from the node up through each ancestor. At every level
 * it checks the earlier siblings for a typed definition with the same name, ignoring case. The
 * first match's type is cached per node through SqlImplUtil.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.*;
import com.intellij.database.types.*;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

public class SqlReferenceExpressionImpl extends CompositePsiElement implements SqlReferenceExpression, SqlReference {
  public SqlReferenceExpressionImpl(SqlObjectElementType type) {
    super(type);
  }

  @Override
  public @NotNull String getName() {
    // The name is the last child's text only when that child is an identifier; a trailing child of
    // any other kind gives the empty string.
    PsiElement last = getLastChild();
    return last instanceof SqlIdentifier ? last.getText() : "";
  }

  @Override
  public @Nullable SqlExpression getQualifierExpression() {
    // Any direct SqlExpression child counts as the qualifier; the name identifier does not,
    // because SqlIdentifier does not extend SqlExpression.
    return PsiTreeUtil.getChildOfType(this, SqlExpression.class);
  }

  @Override
  public @Nullable ObjectKind getKind() {
    return SqlObjectElementType.kindOf(this);
  }

  @Override
  public @NotNull SqlReference getReference() {
    return this;
  }

  @Override
  public @NotNull PsiElement getElement() {
    return this;
  }

  @Override
  public @NotNull IElementType getReferenceElementType() {
    return getElementType();
  }

  @Override
  public @NotNull DasType getDasType() {
    return SqlImplUtil.getCacheableDasType(this, () -> {
      if (getQualifierExpression() != null) return DasTypeSystemBase.UNKNOWN;
      for (PsiElement branch = this; branch != null; branch = branch.getParent()) {
        // Only siblings before the current branch are visited, so a definition placed after it at
        // the same level is never found. The nearest preceding match at the lowest level wins.
        for (PsiElement e = branch.getPrevSibling(); e != null; e = e.getPrevSibling()) {
          // Both type checks are needed: the element must be a definition to have a name and a
          // typed object to have a type. For example, a definition named V matches a later
          // reference v.
          if (e instanceof SqlDefinition definition && e instanceof DasTypedObject typed && getName().equalsIgnoreCase(definition.getName())) {
            return typed.getDasType();
          }
        }
      }
      // Reached when no level up to the root holds an earlier matching definition.
      return DasTypeSystemBase.UNKNOWN;
    });
  }
}
