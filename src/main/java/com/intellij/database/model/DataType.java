package com.intellij.database.model;

/** A data type as written: the type's name and a suffix such as %TYPE. */
public record DataType(String name, String suffix) {
  /**
   * Name and suffix join without a space: NUMBER and %TYPE give NUMBER%TYPE.
   */
  @Override
  public String toString() {
    return name + suffix;
  }
}
