/*
 * Base PSI node for definitions. Its name is the text of its first SqlIdentifier child, its kind
 * comes from its element type, and it stands as its own database object with no parent object.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.*;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.Nullable;

public abstract class SqlDefinitionImpl extends CompositePsiElement implements SqlDefinition {
  protected SqlDefinitionImpl(IElementType type) {
    super(type);
  }

  @Override
  public @Nullable SqlIdentifier getNameElement() {
    return PsiTreeUtil.getChildOfType(this, SqlIdentifier.class);
  }

  @Override
  public String getName() {
    SqlIdentifier name = getNameElement();
    // Null when no identifier child exists.
    return name != null ? name.getText() : null;
  }

  @Override
  public ObjectKind getKind() {
    // Null unless the element type is an SqlObjectElementType.
    return SqlObjectElementType.kindOf(this);
  }

  @Override
  public @Nullable DasObject getDasObject() {
    return this;
  }

  @Override
  public @Nullable DasObject getDasParent() {
    return null;
  }
}
