package com.intellij.database.dialects.oracle.types;

import com.intellij.database.types.DasType;
import org.jetbrains.annotations.Nullable;

/** A REF CURSOR; its return type is null when the cursor is weak. */
public record OraRefCursorType(@Nullable DasType returnType) implements DasType {
  /**
   * Null means a weak cursor with no declared return type.
   */
  public @Nullable DasType getReturnType() {
    return returnType;
  }
}
