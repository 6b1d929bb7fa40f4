/*
 * A database's type system, which gives the type that integer values take.
 */
package com.intellij.database.types;

import org.jetbrains.annotations.NotNull;

public interface DasTypeSystem {
  @NotNull DasType getIntType();
}
