// Stand-in for the host IDE platform API.
package com.intellij.psi;

import com.intellij.openapi.util.Key;

import java.util.*;

public record ResolveState(Map<Key<?>, Object> values) {
  public static ResolveState initial() {
    return new ResolveState(Map.of());
  }

  public <T> ResolveState put(Key<T> key, T value) {
    Map<Key<?>, Object> values = new HashMap<>(this.values);
    values.put(key, value);
    return new ResolveState(values);
  }
}
