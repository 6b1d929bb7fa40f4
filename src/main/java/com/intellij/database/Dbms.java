/*
 * Lists the supported database systems; each constant carries the type system passed to it, and
 * ORACLE carries OraTypeSystem.INSTANCE.
 */
package com.intellij.database;

import com.intellij.database.dialects.oracle.types.OraTypeSystem;
import com.intellij.database.types.DasTypeSystem;
import org.jetbrains.annotations.NotNull;

public enum Dbms {
  ORACLE(OraTypeSystem.INSTANCE);

  private final DasTypeSystem myTypeSystem;

  Dbms(DasTypeSystem typeSystem) {
    myTypeSystem = typeSystem;
  }

  public @NotNull DasTypeSystem getTypeSystem() {
    return myTypeSystem;
  }
}
