/*
 * Models an object type as both a catalogue object and a data type. The column scope lists its
 * attributes and the function scope lists its member functions. Each scope is a lambda returning
 * the record's own list.
 */
package com.intellij.database.dialects.oracle.types;

import com.intellij.database.model.*;
import com.intellij.database.types.*;
import com.intellij.sql.psi.SqlDbElementType;
import org.jetbrains.annotations.*;

import java.util.List;

/** An object type: the catalogue object and the type of its instances, with attributes and member functions. */
public record OraObjectDefinedType(String name, List<? extends DasTypedObject> attributes,
                                   List<? extends DasRoutine> functions) implements DasColumniationType, DasUserDefinedType {
  @Override
  public @NotNull DasScope<DasTypedObject> getColumnScope() {
    return () -> attributes;
  }

  public @NotNull DasScope<DasRoutine> getFunctionScope() {
    return () -> functions;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public ObjectKind getKind() {
    return SqlDbElementType.OBJECT_TYPE;
  }

  @Override
  public @Nullable DasObject getDasParent() {
    return null;
  }

  /**
   * The type of the instances is the record itself, so the object and its self type are one value.
   */
  @Override
  public @NotNull DasType getSelfDasType() {
    return this;
  }
}
