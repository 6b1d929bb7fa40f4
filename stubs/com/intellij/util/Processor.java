// Stand-in for the host IDE platform API.
package com.intellij.util;

public interface Processor<T> {
  boolean process(T t);
}
