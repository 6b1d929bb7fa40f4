/*
 * Replaces a data type's suffix and keeps its name: ("EMP", "") with "%ROWTYPE" prints as
 * EMP%ROWTYPE.
 */
package com.intellij.database.model.properties;

import com.intellij.database.model.DataType;
import org.jetbrains.annotations.NotNull;

public final class DataTypeFactory {
  private DataTypeFactory() {
  }

  public static @NotNull DataType withSuffix(DataType type, String suffix) {
    return new DataType(type.name(), suffix);
  }
}
