/*
 * Tries its descriptors in array order and returns the first non-null text, so the array order
 * sets priority. With no descriptors, or none that match, the result is null.
 */
package com.intellij.sql.editor;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

/** The first descriptor that applies decides. */
public record SqlCloseBlockProcessorImpl(SubstitutionDescriptorImpl... descriptors) implements SqlCloseBlockProcessor {
  @Override
  public @Nullable String getTextToInsert(PsiElement token) {
    for (SubstitutionDescriptorImpl descriptor : descriptors) {
      String text = descriptor.getTextToInsert(token);
      if (text != null) return text;
    }
    return null;
  }
}
