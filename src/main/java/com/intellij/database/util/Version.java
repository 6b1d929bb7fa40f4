/*
 * A major.minor version; isOrGreater compares the major part first, so 12.1 counts as at least
 * 11.2.
 */
package com.intellij.database.util;

public record Version(int major, int minor) {
  public boolean isOrGreater(int major, int minor) {
    return this.major > major || this.major == major && this.minor >= minor;
  }
}
