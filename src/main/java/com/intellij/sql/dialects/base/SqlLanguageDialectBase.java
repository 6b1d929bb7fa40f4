/*
 * Base for SQL dialects. It supplies resolution, completion and inspection hooks with neutral
 * defaults that subclasses override. It also holds data that is built lazily, once per data owner.
 * A dialect built on a base hands its tokens helper and its function types over to that base, so
 * derived dialects share one copy. The type system comes from getDbms, and the close-block
 * processor comes from the enter-handler hook.
 */
package com.intellij.sql.dialects.base;

import com.intellij.codeInspection.*;
import com.intellij.database.Dbms;
import com.intellij.database.model.*;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.*;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Trinity;
import com.intellij.psi.*;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.dialects.*;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.editor.SqlCloseBlockProcessor;
import com.intellij.sql.psi.*;
import com.intellij.sql.psi.impl.SqlImplUtil;
import com.intellij.sql.symbols.DasSymbolUtil;
import com.intellij.util.Processor;
import com.intellij.util.containers.JBIterable;
import org.jetbrains.annotations.*;

import java.util.*;

public abstract class SqlLanguageDialectBase {
  /**
   * Set to this for a primary dialect and to the base for a derived one; neither constructor keeps
   * the id.
   */
  private final SqlLanguageDialectBase myDataOwner;
  private TokensHelper myTokensHelper;
  private Map<String, BuiltinFunction.Type> myTypes;

  protected SqlLanguageDialectBase(@NonNls @NotNull String id) {
    myDataOwner = this;
  }

  protected SqlLanguageDialectBase(SqlLanguageDialectBase base, @NonNls @NotNull String id) {
    myDataOwner = base;
  }

  public abstract @NotNull Dbms getDbms();

  public @NotNull DasTypeSystem getTypeSystem() {
    return getDbms().getTypeSystem();
  }

  protected abstract @NotNull TokensHelper createTokensHelper();

  /**
   * Synchronized so that concurrent first calls create a single helper; a derived dialect takes
   * its own lock and then its owner's lock.
   */
  public synchronized @NotNull TokensHelper getTokensHelper() {
    if (myDataOwner != this) return myDataOwner.getTokensHelper();
    // Only the owner's createTokensHelper runs, and it runs at most once.
    if (myTokensHelper == null) myTokensHelper = createTokensHelper();
    return myTokensHelper;
  }

  public synchronized @NotNull Map<String, BuiltinFunction.Type> getFunctionTypes() {
    if (myDataOwner != this) return myDataOwner.getFunctionTypes();
    // The map is assigned before addTypes fills it, so a call back into this method from addTypes
    // on the same thread gets the partly filled map instead of building it again.
    if (myTypes == null) {
      myTypes = new HashMap<>();
      addTypes(myTypes);
    }
    return myTypes;
  }

  protected void addTypes(Map<String, BuiltinFunction.Type> myTypes) {
    // By default each of these four names maps to a type of the same name; for example, INTEGER
    // maps to Type(INTEGER, INTEGER).
    for (String name : new String[]{"CHAR", "INTEGER", "NUMERIC", "DATE"}) {
      SqlFunctionsUtil.addSimpleType(myTypes, name, name, this);
    }
  }

  public boolean processReservedEntitiesWithType(@Nullable String name, PsiElement place, boolean resolve, SqlScopeProcessor processor) {
    // Hooks in this class return true to let the caller go on; false means stop, as when a
    // processor rejects a target.
    return true;
  }

  public boolean processReservedEntitiesWithTypeDual(@Nullable String name, PsiElement place, boolean resolve, SqlScopeProcessor processor) {
    // A new DUAL table entity with no type is built on each call and checked against the kinds the
    // processor expects.
    ReservedEntity dual = new ReservedEntity(getDbms(), "DUAL", SqlDbElementType.TABLE);
    return processReservedEntitiesWithTypeSimple(dual, null, name, place, resolve, processor, true, null);
  }

  public boolean processReservedEntitiesWithTypeSimple(ReservedEntity entity, @Nullable DasType type, @Nullable String name,
                                                       PsiElement place, boolean resolve, SqlScopeProcessor processor,
                                                       boolean checkExpected, @Nullable Boolean explicit) {
    // An entity whose kind the processor doesn't expect is skipped, and returning true keeps the
    // search going.
    if (checkExpected && !processor.isExpected(entity.getKind())) return true;
    // When the names don't match under the helper's rule, the entity is skipped and the search
    // goes on.
    if (!SqlImplUtil.equalsInsensitiveOrTrue(entity.getName(), name, resolve)) return true;
    // The processor's answer decides whether the caller keeps looking.
    return processor.executeTarget(entity, type, explicit, ResolveState.initial());
  }

  public boolean processQualifiedResolve(SqlScopeProcessor processor, ResolveState state,
                                         SqlReference ref, SqlExpression qualifier) {
    return true;
  }

  public @NotNull Set<ObjectKind> getIgnoredParentKinds(@Nullable PsiElement element, ObjectKind target) {
    return Set.of();
  }

  public boolean isResolveTargetAccepted(@Nullable DasSymbol symbol, ObjectKind type, Set<ObjectKind> expectedTypes,
                                         @Nullable PsiElement place, boolean strict, boolean isCompletion) {
    return false;
  }

  public boolean processNamedArgumentCandidates(@Nullable DasSymbol callableSymbol, Processor<? super DasSymbol> processor,
                                                Project project) {
    // Only a symbol backed by a DasRoutine gives candidates; a null symbol or any other symbol
    // gives none and returns true.
    if (callableSymbol != null && callableSymbol.getDasObject() instanceof DasRoutine routine) {
      // Goes through getSignatureParameters, so a dialect's override decides which arguments are
      // offered.
      for (DasArgument argument : getSignatureParameters(routine)) {
        // Stops and returns false as soon as the processor rejects a candidate.
        if (!processor.process(DasSymbolUtil.wrapObjectToSymbol(argument, project))) return false;
      }
    }
    return true;
  }

  /**
   * By default nothing is added; out is returned so the caller can use the result directly.
   */
  public <T extends Collection<ObjectKind>> T getParentDbTypes(T out, ObjectKind type) {
    return out;
  }

  public @NotNull Trinity<ObjectKind, Boolean, String> getImplicitParentInfo(@Nullable SqlDefinition place, ObjectKind parentKind) {
    // By default the parent of the given kind is reported as implicit, with no name.
    return Trinity.create(parentKind, true, null);
  }

  public boolean shouldSkipFromQualification(ObjectKind kind) {
    return false;
  }

  public boolean shallResolve(@Nullable SqlReferenceExpression element, ObjectKind kind) {
    return true;
  }

  public @Nullable IElementType getFunctionParserExtension(String name) {
    return null;
  }

  public @NotNull Set<BuiltinFunction.Location> getExpectedFunctionLocations(@Nullable SqlExpression element) {
    return EnumSet.noneOf(BuiltinFunction.Location.class);
  }

  public @NotNull JBIterable<? extends DasArgument> getSignatureParameters(DasRoutine routine) {
    return routine.getArguments();
  }

  public boolean isTableAliasAllowedAt(PsiElement element) {
    // An alias is allowed anywhere inside a FROM clause context and nowhere else.
    return PsiTreeUtil.getContextOfType(element, SqlFromClause.class) != null;
  }

  public @Nullable ProblemDescriptor checkIdentifierStartsWithLetter(SqlIdentifier o, InspectionManager manager, boolean onTheFly) {
    String text = o.getText();
    // Empty text, quoted identifiers and letter-first names pass. "1abc" is reported, and so is
    // "_x", because '_' is not a letter.
    if (text.isEmpty() || text.charAt(0) == '"' || Character.isLetter(text.charAt(0))) return null;
    return manager.createProblemDescriptor(o, "Identifier must start with a letter");
  }

  public @Nullable ProblemDescriptor checkIdentifierIsKeyword(SqlIdentifier o, InspectionManager manager, boolean onTheFly, boolean isPl) {
    String text = o.getText();
    // Checks the PL/SQL list or the SQL list depending on isPl; the match ignores case because
    // TokensHelper upper-cases the word.
    if (!getTokensHelper().isReserved(text, isPl)) return null;
    return manager.createProblemDescriptor(o, "'" + text + "' is a reserved word");
  }

  protected @Nullable SqlCloseBlockProcessor getEnterHandlerBlockProcessor() {
    return null;
  }

  /**
   * Returns the protected hook, which is null unless a dialect overrides it, so callers must
   * handle null.
   */
  public @Nullable SqlCloseBlockProcessor getCloseBlockProcessor() {
    return getEnterHandlerBlockProcessor();
  }
}
