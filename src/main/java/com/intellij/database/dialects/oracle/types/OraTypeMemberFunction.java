/*
 * Represents a member routine of an object type as a record; getArguments wraps the stored list in
 * a JBIterable without filtering it.
 */
package com.intellij.database.dialects.oracle.types;

import com.intellij.database.model.*;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.util.containers.JBIterable;
import org.jetbrains.annotations.*;

import java.util.List;

/** A member function of an object type; its implicit SELF is among the arguments. */
public record OraTypeMemberFunction(String name, @Nullable DasObject parent, List<? extends DasArgument> arguments)
  implements DasRoutine {
  @Override
  public @NotNull JBIterable<? extends DasArgument> getArguments() {
    return JBIterable.from(arguments);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public ObjectKind getKind() {
    // Reports the plain ROUTINE kind, so kind checks alone don't tell member functions apart from
    // other routines.
    return SqlDbElementType.ROUTINE;
  }

  @Override
  public @Nullable DasObject getDasParent() {
    return parent;
  }
}
