/*
 * Gets the catalogue object behind an element: a symbol gives its backing object, which may be
 * null, an object gives itself, and anything else gives null.
 */
package com.intellij.database.util;

import com.intellij.database.model.DasObject;
import com.intellij.database.symbols.DasSymbol;
import org.jetbrains.annotations.Nullable;

public final class DbUtil {
  private DbUtil() {
  }

  public static @Nullable DasObject getDasObject(@Nullable Object element) {
    return element instanceof DasSymbol symbol ? symbol.getDasObject() : element instanceof DasObject object ? object : null;
  }
}
