/*
 * A catalogue name and whether it is quoted; a quoted name prints inside double quotes, for
 * example "Emp".
 */
package com.intellij.database.model;

import org.jetbrains.annotations.NotNull;

public record ObjectName(String name, boolean isQuoted) {
  public static @NotNull ObjectName quoted(String name) {
    return new ObjectName(name, true);
  }

  @Override
  public String toString() {
    return isQuoted ? '"' + name + '"' : name;
  }
}
