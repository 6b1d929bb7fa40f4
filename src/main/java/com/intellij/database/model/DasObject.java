/*
 * Base catalogue object: a name, a kind and an optional parent.
 */
package com.intellij.database.model;

import org.jetbrains.annotations.Nullable;

public interface DasObject {
  String getName();

  ObjectKind getKind();

  @Nullable DasObject getDasParent();
}
