/*
 * Collects resolve targets during a scope walk. A dialect or scope feeds candidates to
 * executeTarget, whose return value tells the walk whether to go on, and callers read getResults
 * afterwards. mayAccept lets a walk ask about a kind before it has a symbol.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.DasType;
import com.intellij.psi.*;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.sql.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

/**
 * Takes targets of the expected kinds, and of others the dialect accepts there, named as asked
 * (any name when completing, with a null name); resolving stops at the first target taken.
 */
public class SqlScopeProcessorBase implements SqlScopeProcessor {
  private final SqlLanguageDialectBase myDialect;
  private final PsiElement myPlace;
  private final String myName;
  private final Set<ObjectKind> myExpected;
  private final List<SqlResolveResult> myResults = new ArrayList<>();

  public SqlScopeProcessorBase(SqlLanguageDialectBase dialect, @Nullable PsiElement place, @Nullable String name,
                               ObjectKind... expected) {
    myDialect = dialect;
    myPlace = place;
    myName = name;
    // Set.of throws on duplicate or null kinds, so each expected kind must be passed once.
    myExpected = Set.of(expected);
  }

  @Override
  public boolean isExpected(ObjectKind kind) {
    return myExpected.contains(kind);
  }

  @Override
  public boolean mayAccept(ObjectKind kind) {
    return accepts(null, kind);
  }

  private boolean accepts(@Nullable DasSymbol symbol, ObjectKind kind) {
    // An expected kind passes at once. Otherwise the dialect decides, given the symbol (null from
    // mayAccept), the place and whether this is completion.
    return isExpected(kind) || myDialect.isResolveTargetAccepted(symbol, kind, myExpected, myPlace, false, myName == null);
  }

  @Override
  public boolean executeTarget(DasSymbol symbol, @Nullable DasType type, @Nullable Boolean explicit, ResolveState state) {
    // Names match ignoring case: a processor asked for rowid takes a symbol named ROWID.
    if (myName != null && !myName.equalsIgnoreCase(symbol.getName())) return true;
    if (!accepts(symbol, symbol.getKind())) return true;
    myResults.add(new SqlResolveResult(symbol, type));
    return myName == null;
  }

  public @NotNull List<SqlResolveResult> getResults() {
    // This is the live list, in the order targets were taken.
    return myResults;
  }
}
