// Stand-in for the host IDE platform API.
package com.intellij.openapi.util.registry;

/** A registry flag is the system property of the same name; unset means false. */
public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }
}
