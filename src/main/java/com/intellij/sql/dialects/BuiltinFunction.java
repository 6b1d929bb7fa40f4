package com.intellij.sql.dialects;

import java.util.List;

/** A function the database defines: its argument types and return type. */
public record BuiltinFunction(String name, List<Type> arguments, Type returnType) {
  /**
   * Places where a builtin function may be expected. The base dialect expects none.
   */
  public enum Location {
    ROW_NAVIGATION_OPERATION
  }

  /** A type as the function definitions name it, and the SQL type it stands for. */
  public record Type(String name, String typeName) {
  }
}
