/*
 * One record serves any typed catalogue object, whether a column, an attribute or an argument;
 * only the kind field tells them apart. Each getter returns its record component, and parent and
 * default may be null.
 */
package com.intellij.database.model;

import com.intellij.database.types.DasType;
import org.jetbrains.annotations.*;

/** A catalogue object given by its fields: serves columns, attributes and arguments. */
public record BasicDasObject(String name, ObjectKind kind, @Nullable DasObject parent, DasType type,
                             @Nullable String defaultValue) implements DasArgument {
  @Override
  public String getName() {
    return name;
  }

  @Override
  public ObjectKind getKind() {
    return kind;
  }

  @Override
  public @Nullable DasObject getDasParent() {
    return parent;
  }

  @Override
  public @NotNull DasType getDasType() {
    return type;
  }

  @Override
  public @Nullable String getDefault() {
    return defaultValue;
  }
}
