/*
 * Turns model objects into resolve symbols. processScope hands each scope element to a processor,
 * with its type when it has one. wrapObjectToSymbol passes symbols through and wraps other objects
 * in a record that answers name and kind from the object.
 */
package com.intellij.sql.symbols;

import com.intellij.database.model.*;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.ResolveState;
import com.intellij.sql.psi.SqlScopeProcessor;
import org.jetbrains.annotations.*;

public final class DasSymbolUtil {
  private DasSymbolUtil() {
  }

  public static boolean processScope(SqlScopeProcessor processor, ResolveState state, DasScope<?> scope) {
    for (DasObject object : scope.getAllElements()) {
      DasType type = object instanceof DasTypedObject typed ? typed.getDasType() : null;
      // The first false from the processor ends the loop and is returned, so callers can tell an
      // early stop from a full walk.
      if (!processor.executeTarget(wrapObjectToSymbol(object, null), type, null, state)) return false;
    }
    return true;
  }

  public static @NotNull DasSymbol wrapObjectToSymbol(DasObject object, @Nullable Project project) {
    return object instanceof DasSymbol symbol ? symbol : new ObjectSymbol(object);
  }

  private record ObjectSymbol(DasObject object) implements DasSymbol {
    @Override
    public String getName() {
      return object.getName();
    }

    @Override
    public ObjectKind getKind() {
      return object.getKind();
    }

    @Override
    public DasObject getDasObject() {
      return object;
    }
  }
}
