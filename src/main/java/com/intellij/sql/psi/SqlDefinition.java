/*
 * PSI element that is also a database object and a symbol; getNameElement returns its identifier,
 * or null when it has none.
 */
package com.intellij.sql.psi;

import com.intellij.database.model.DasObject;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface SqlDefinition extends DasObject, DasSymbol, PsiElement {
  @Nullable SqlIdentifier getNameElement();
}
