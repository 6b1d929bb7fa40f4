// Stand-in for the host IDE platform API.
package com.intellij.openapi.util;

public record Trinity<A, B, C>(A first, B second, C third) {
  public static <A, B, C> Trinity<A, B, C> create(A first, B second, C third) {
    return new Trinity<>(first, second, third);
  }
}
