package com.intellij.database.util;

import org.jetbrains.annotations.NotNull;

import java.util.*;

/** The object paths a data source scope takes in, each written as kind:name/kind:name. */
public record TreePattern(List<String> paths) {
  /**
   * Returns a new pattern with the path appended and leaves this one unchanged.
   */
  public @NotNull TreePattern plus(String path) {
    List<String> paths = new ArrayList<>(this.paths);
    paths.add(path);
    return new TreePattern(paths);
  }
}
