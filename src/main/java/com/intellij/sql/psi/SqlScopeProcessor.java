/*
 * Callback for walking a scope's declarations. It reports which object kinds it expects or may
 * accept, and executeTarget receives each candidate symbol with its optional type, explicit flag
 * and resolve state.
 */
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.DasType;
import com.intellij.psi.ResolveState;
import org.jetbrains.annotations.Nullable;

public interface SqlScopeProcessor {
  boolean isExpected(ObjectKind kind);

  boolean mayAccept(ObjectKind kind);

  boolean executeTarget(DasSymbol symbol, @Nullable DasType type, @Nullable Boolean explicit, ResolveState state);
}
