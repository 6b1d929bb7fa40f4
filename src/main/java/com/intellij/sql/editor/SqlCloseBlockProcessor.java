/*
 * Given a token, yields the text to insert after it, or null when nothing applies.
 */
package com.intellij.sql.editor;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface SqlCloseBlockProcessor {
  @Nullable String getTextToInsert(PsiElement token);
}
