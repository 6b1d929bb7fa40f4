/*
 * Implements a builtin type as a record that serves as its own type class.
 */
package com.intellij.database.types;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/** Names compare without regard to case, so a type spelled as written equals the predefined one. */
public record DasSimpleBuiltinType(String name, DasTypeCategory category) implements DasBuiltinType<DasSimpleBuiltinType> {
  @Override
  public @NotNull DasSimpleBuiltinType getTypeClass() {
    return this;
  }

  @Override
  public @NotNull String getName() {
    return name;
  }

  @Override
  public @NotNull DasTypeCategory getCategory() {
    return category;
  }

  @Override
  public boolean equals(Object o) {
    // Both the category and the name must match, ignoring case: "number" of category NUMERIC
    // equals NUMBER, but a "NUMBER" of category INTEGER does not.
    return o instanceof DasSimpleBuiltinType other && category == other.category && name.equalsIgnoreCase(other.name);
  }

  @Override
  public int hashCode() {
    // Upper-cases the name so that equal values hash alike; Locale.ROOT keeps the result the same
    // under any default locale.
    return name.toUpperCase(Locale.ROOT).hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
