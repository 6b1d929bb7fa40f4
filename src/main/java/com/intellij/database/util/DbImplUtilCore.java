/*
 * Tells whether an object kind is a data table, meaning TABLE or VIEW; null or any other kind
 * gives false.
 */
package com.intellij.database.util;

import com.intellij.database.model.ObjectKind;
import com.intellij.sql.psi.SqlDbElementType;
import org.jetbrains.annotations.Nullable;

public final class DbImplUtilCore {
  private DbImplUtilCore() {
  }

  public static boolean isDataTable(@Nullable ObjectKind kind) {
    return kind == SqlDbElementType.TABLE || kind == SqlDbElementType.VIEW;
  }
}
