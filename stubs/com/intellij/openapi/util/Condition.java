// Stand-in for the host IDE platform API.
package com.intellij.openapi.util;

public interface Condition<T> {
  boolean value(T t);
}
