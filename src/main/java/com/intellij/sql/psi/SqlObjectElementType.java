/*
 * Element type that also carries an ObjectKind, so a node can report what database object it
 * denotes from its type alone. kindOf returns that kind when the element's type is an
 * SqlObjectElementType, and null for any other type.
 */
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiUtilCore;
import org.jetbrains.annotations.Nullable;

public class SqlObjectElementType extends IElementType {
  private final ObjectKind myKind;

  public SqlObjectElementType(String debugName, ObjectKind kind) {
    super(debugName);
    myKind = kind;
  }

  public static @Nullable ObjectKind kindOf(PsiElement element) {
    return PsiUtilCore.getElementType(element) instanceof SqlObjectElementType type ? type.myKind : null;
  }
}
