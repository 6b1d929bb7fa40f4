/*
 * Record pairing a resolved symbol with its type, either of which may be null; getTargetSymbol
 * returns the symbol.
 */
package com.intellij.sql.psi;

import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.DasType;
import org.jetbrains.annotations.Nullable;

public record SqlResolveResult(@Nullable DasSymbol symbol, @Nullable DasType type) {
  public @Nullable DasSymbol getTargetSymbol() {
    return symbol;
  }
}
