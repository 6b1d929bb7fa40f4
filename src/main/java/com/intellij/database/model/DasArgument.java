/*
 * An argument is a typed object plus its default as text, or null.
 */
package com.intellij.database.model;

import org.jetbrains.annotations.Nullable;

public interface DasArgument extends DasTypedObject {
  @Nullable String getDefault();
}
