/*
 * A symbol for a name the dialect reserves, such as DUAL. It keeps only its name and kind, and
 * this class returns null from getDasObject because no catalogue object backs it.
 */
package com.intellij.sql.dialects;

import com.intellij.database.Dbms;
import com.intellij.database.model.*;
import com.intellij.database.symbols.DasSymbol;
import org.jetbrains.annotations.*;

public class ReservedEntity implements DasSymbol {
  public final String name;
  private final ObjectKind myKind;

  public ReservedEntity(Dbms dbms, String name, ObjectKind kind) {
    this.name = name;
    myKind = kind;
  }

  @Override
  public @NotNull String getName() {
    return name;
  }

  @Override
  public @NotNull ObjectKind getKind() {
    return myKind;
  }

  @Override
  public @Nullable DasObject getDasObject() {
    return null;
  }
}
