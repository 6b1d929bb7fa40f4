/*
 * A builtin data type with a name, a category and a type class of its own type.
 */
package com.intellij.database.types;

import org.jetbrains.annotations.NotNull;

public interface DasBuiltinType<T extends DasBuiltinType<?>> extends DasType {
  @NotNull T getTypeClass();

  @NotNull String getName();

  @NotNull DasTypeCategory getCategory();
}
