/*
 * Groups builtin types by category; the flag marks INTEGER, FLOAT and NUMERIC as numbers and the
 * others as not.
 */
package com.intellij.database.types;

public enum DasTypeCategory {
  INTEGER(true), FLOAT(true), NUMERIC(true), STRING(false), BOOLEAN(false), DATE(false), TIMESTAMP(false), INTERVAL(false);

  private final boolean myNumber;

  DasTypeCategory(boolean number) {
    myNumber = number;
  }

  public boolean isNumber() {
    return myNumber;
  }
}
