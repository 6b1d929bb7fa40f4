/*
 * Keeps the reserved words for SQL and for PL/SQL together with the function definitions. The
 * class-based constructor collects the words by reflection over the public fields of holder
 * classes.
 */
package com.intellij.sql.dialects.base;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.BuiltinFunction;

import java.lang.reflect.Field;
import java.util.*;

/** The words reserved in SQL (those of the tokens holder) and in PL/SQL, and the function definitions. */
public record TokensHelper(Set<String> sqlReserved, Set<String> plReserved, Map<String, BuiltinFunction> functions) {
  public TokensHelper(Class<?> tokens, Class<?> plReserved, Map<String, BuiltinFunction> functions) {
    this(words(tokens), words(plReserved), functions);
  }

  private static Set<String> words(Class<?> holder) {
    Set<String> words = new HashSet<>();
    try {
      for (Field field : holder.getFields()) {
        // Only fields holding an IElementType whose text looks like an upper-case identifier
        // count, so "SELECT" is kept and "." is skipped.
        String name = String.valueOf(field.get(null));
        if (field.get(null) instanceof IElementType && name.matches("[A-Z_][A-Z_0-9]*")) words.add(name);
      }
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return words;
  }

  public boolean isReserved(String word, boolean pl) {
    // Upper-cases the word with Locale.ROOT before the lookup, so "select" matches SELECT.
    return (pl ? plReserved : sqlReserved).contains(word.toUpperCase(Locale.ROOT));
  }
}
