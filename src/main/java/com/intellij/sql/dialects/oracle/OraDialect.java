/*
 * Supplies the Oracle flavour of the SQL language support: tokens and supported operators,
 * reserved pseudo-columns and collection attributes, identifier length limits, and factories for
 * validation, data-flow, refactoring and date-time helpers. Name resolution passes through several
 * hooks. processReservedEntitiesWithType feeds built-in names to a scope processor.
 * processQualifiedResolve handles object types, ref cursors and database links before it hands
 * over to the base class. isResolveTargetAccepted loosens the kind matching, and
 * filterResolveResults narrows the results to body routines. The shared tables live in the static
 * LazyData holder, which is built on first access from the INSTANCE singleton and is only read
 * after that.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.codeInsight.daemon.impl.analysis.HighlightInfoHolder;
import com.intellij.codeInspection.InspectionManager;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.database.Dbms;
import com.intellij.database.dialects.oracle.OraDbSqlUtils;
import com.intellij.database.dialects.oracle.types.OraObjectDefinedType;
import com.intellij.database.dialects.oracle.types.OraRefCursorType;
import com.intellij.database.dialects.oracle.types.OraTypeMemberFunction;
import com.intellij.database.model.DasArgument;
import com.intellij.database.model.DasObject;
import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.DasTypedObject;
import com.intellij.database.model.DasUserDefinedType;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.DasCollectionType;
import com.intellij.database.types.DasColumniationType;
import com.intellij.database.types.DasMapType;
import com.intellij.database.types.DasTableType;
import com.intellij.database.types.DasType;
import com.intellij.database.types.DasTypeSystem;
import com.intellij.database.types.DasTypeSystemBase;
import com.intellij.database.types.DasTypeUtilsKt;
import com.intellij.database.util.DbImplUtilCore;
import com.intellij.database.util.DbUtil;
import com.intellij.database.util.TreePattern;
import com.intellij.database.util.Version;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Trinity;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.sql.dataFlow.DFABuildingVisitor;
import com.intellij.sql.dataFlow.SqlErrorSpecHelper;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.dialects.ReservedEntity;
import com.intellij.sql.dialects.SqlDialectImplUtilCore;
import com.intellij.sql.dialects.SqlImportUtil;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.sql.dialects.base.TokensHelper;
import com.intellij.sql.dialects.dateTime.SqlDateTimeLanguageHelper;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.dialects.oracle.dataFlow.OraDFABuildingVisitor;
import com.intellij.sql.dialects.oracle.dataFlow.OraErrorSpecHelper;
import com.intellij.sql.dialects.oracle.psi.OraModelClauseImpl;
import com.intellij.sql.dialects.oracle.refactoring.OraExtractFunctionHelper;
import com.intellij.sql.dialects.oracle.refactoring.OraExtractVariableHelper;
import com.intellij.sql.editor.SqlCloseBlockProcessor;
import com.intellij.sql.editor.SqlCloseBlockProcessorImpl;
import com.intellij.sql.editor.SqlValidatingHighlightVisitor;
import com.intellij.sql.editor.SubstitutionDescriptorImpl;
import com.intellij.sql.intentions.ImplicitJoinInfo;
import com.intellij.sql.intentions.JoinUtilsKt;
import com.intellij.sql.psi.SqlBinaryExpression;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlCreateIndexStatement;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlFromClause;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlJoinExpression;
import com.intellij.sql.psi.SqlMatchDefineClause;
import com.intellij.sql.psi.SqlMatchMeasuresClause;
import com.intellij.sql.psi.SqlParameterDefinition;
import com.intellij.sql.psi.SqlParenthesizedExpression;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlReference;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlResolveResult;
import com.intellij.sql.psi.SqlScopeProcessor;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlSynonymDefinition;
import com.intellij.sql.psi.SqlTableExpression;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlUnaryExpression;
import com.intellij.sql.psi.SqlUsingClause;
import com.intellij.sql.psi.impl.SqlImplUtil;
import com.intellij.sql.psi.impl.SqlOnTargetClauseImpl;
import com.intellij.sql.psi.impl.SqlPsiMiscUtil;
import com.intellij.sql.psi.impl.SqlScopeProcessorBase;
import com.intellij.sql.psi.impl.SqlVariableDefinitionImpl;
import com.intellij.sql.refactoring.SqlExtractVariableHelper;
import com.intellij.sql.refactoring.extractFunction.SqlExtractFunctionHelper;
import com.intellij.sql.symbols.DasSymbolUtil;
import com.intellij.util.ObjectUtils;
import com.intellij.util.Processor;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.containers.JBIterable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OraDialect extends SqlLanguageDialectBase {
  /**
   * Shared singleton; LazyData passes it to its loaders, and the protected constructor passes it
   * to the base class.
   */
  public static final OraDialect INSTANCE = new OraDialect();

  private OraDialect() {
    super("Oracle");
  }

  /**
   * Constructor for derived dialects: it hands the INSTANCE singleton to the base class together
   * with the new id, so INSTANCE must already be initialised when a subclass is created.
   */
  protected OraDialect(@NonNls @NotNull String id) {
    super(INSTANCE, id);
  }

  /**
   * Combines the Oracle token and PL reserved-keyword classes with the function definitions loaded
   * for this dialect instance.
   */
  protected @NotNull TokensHelper createTokensHelper() {
    return new TokensHelper(OraTokens.class, OraPlReservedKeywords.class, SqlFunctionsUtil.loadFunctionDefinition(this));
  }

  public @NotNull Dbms getDbms() {
    return Dbms.ORACLE;
  }

  /**
   * A null token is never supported; any other token is looked up in the fixed
   * LazyData.ourSupportedOperators set.
   */
  public boolean isOperatorSupported(@Nullable IElementType tokenType) {
    return tokenType != null && LazyData.ourSupportedOperators.contains(tokenType);
  }

  /**
   * Offers each CONNECT_BY pseudo-column as an integer-typed target, but only when the processor
   * expects columns. It returns false as soon as the processor asks to stop, and true otherwise,
   * including when columns are not expected and nothing is offered.
   */
  public boolean processConnectByPseudoColumns(@NotNull final PsiElement element, @NotNull final SqlScopeProcessorBase processor) {
    if (processor.isExpected(SqlDbElementType.COLUMN)) {
      for (ReservedEntity entity : LazyData.CONNECT_BY_PSEUDO_COLUMNS.values()) {
        if (!processor.executeTarget(entity, getTypeSystem().getIntType(), null, ResolveState.initial())) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public boolean processReservedEntitiesWithType(@Nullable String name, @NotNull final PsiElement place, boolean resolve, @NotNull final SqlScopeProcessor processor) {
    // The steps run in a fixed order: dual-table entities, then the base dialect's entities, then
    // the Oracle-specific ones below. A false from any step stops the walk and is returned at
    // once.
    if (!processReservedEntitiesWithTypeDual(name, place, resolve, processor)) return false;

    if (!super.processReservedEntitiesWithType(name, place, resolve, processor)) return false;

    DasTypeSystem typeSystem = getTypeSystem();

    // The pseudo-columns (ROWID, ROWNUM and so on) are offered only when
    // DbImplUtilCore.isDataTable accepts the kind of the reference's qualifier, and each one is
    // typed as an integer.
    if (processor.isExpected(SqlDbElementType.COLUMN)) {
      ObjectKind kind = SqlImplUtil.getQualifierKind(place);
      if (DbImplUtilCore.isDataTable(kind)) {
        for (ReservedEntity entity : LazyData.PSEUDO_COLUMNS.values()) {
          if (!processReservedEntitiesWithTypeSimple(entity, typeSystem.getIntType(), name, place, resolve, processor, true, null)) return false;
        }
      }
    }
    // The collection attributes are always offered during resolve. During completion they appear
    // only after a collection-like qualifier or in the bulk-exceptions form. COUNT, FIRST and LAST
    // are column-kind entries with an integer type, while EXISTS, PRIOR, NEXT and DELETE are
    // routine-kind entries with no type.
    if ((processor.isExpected(SqlDbElementType.COLUMN) || processor.isExpected(SqlDbElementType.ROUTINE)) &&
        (resolve || isCollectionAttribute(place) || isBulkUpdateAttribute(place)))
    {
      for (ReservedEntity entity : LazyData.PL_TABLE_ATTRIBUTES.values()) {
        if (!processReservedEntitiesWithTypeSimple(entity, entity.getKind() == SqlDbElementType.COLUMN ? typeSystem.getIntType() : null, name, place, resolve, processor, false, null)) return false;
      }
    }
    // The name check goes through SqlImplUtil.equalsInsensitiveOrTrue. After it passes, EXTEND is
    // offered as a REFERENCE-typed target, and only when the qualifier's type is collection-like.
    if (SqlImplUtil.equalsInsensitiveOrTrue(LazyData.RE_EXTEND.name, name, resolve)) {
      if (isCollectionAttribute(place) && !processor.executeTarget(LazyData.RE_EXTEND, DasTypeSystemBase.REFERENCE, false, ResolveState.initial())) return false;
    }
    // The DEFAULT profile entity is considered at every place, with a REFERENCE type.
    if (!processReservedEntitiesWithTypeSimple(LazyData.RE_PROFILE_DEFAULT, DasTypeSystemBase.REFERENCE, name, place, resolve, processor, true, null)) return false;
    // Only an unqualified reference expression during resolve also sees the fallback objects
    // loaded from fallback.txt, and they are offered with no type.
    if (place instanceof SqlReferenceExpression && resolve && ((SqlReferenceExpression)place).getQualifierExpression() == null) {
      for (ReservedEntity object : LazyData.ourObjects) {
        if (!processor.executeTarget(object, null, false, ResolveState.initial())) return false;
      }
    }
    return true;
  }

  /**
   * Returns true when the qualifier's type is a collection, map or table type. A missing qualifier
   * type, or any other type, gives false.
   */
  private static boolean isCollectionAttribute(@NotNull PsiElement element) {
    DasType qualifierDasType = SqlImplUtil.getQualifierDasType(element);
    return qualifierDasType instanceof DasCollectionType || qualifierDasType instanceof DasMapType || qualifierDasType instanceof DasTableType;
  }

  @Override
  public boolean processQualifiedResolve(@NotNull SqlScopeProcessor processor,
                                         @NotNull ResolveState state,
                                         @NotNull SqlReference ref,
                                         @NotNull SqlExpression qualifier) {
    // The qualifier's type is unwrapped before the instanceof checks, and the resolve state
    // carries the qualifier so that the scope processors can see it.
    DasType type = DasTypeUtilsKt.unwrap(qualifier.getDasType());
    ResolveState st = SqlImplUtil.setQualifier(state, qualifier);
    // For an object-type qualifier, attributes are searched in the column scope and member
    // functions in the function scope, each only when the processor may accept that kind.
    if (type instanceof OraObjectDefinedType objectType) {
      if (processor.mayAccept(SqlDbElementType.COLUMN) && !DasSymbolUtil.processScope(processor, st, objectType.getColumnScope())) return false;
      if (processor.mayAccept(SqlDbElementType.ROUTINE) && !DasSymbolUtil.processScope(processor, st, objectType.getFunctionScope())) return false;
    }
    if (type instanceof OraRefCursorType) {
      // A ref cursor with no declared return type is treated as UNKNOWN, which fails the
      // SqlTableType check below. In that case the cursor contributes no columns.
      DasType returnType = DasTypeUtilsKt.unwrap(ObjectUtils.notNull(((OraRefCursorType)type).getReturnType(), DasTypeSystemBase.UNKNOWN));
      if (returnType instanceof SqlTableType) {
        if (!SqlImplUtil.processDeclarationsInType((SqlTableType)returnType, processor, st, ref.getElement())) return false;
      }
    }
    SqlReference actualRef = ref;
    // When the qualifier is a DB_LINK reference, the base class resolves the reference expression
    // that precedes it instead of the original reference. If no such sibling exists, the method
    // returns true without calling the base class.
    if (qualifier instanceof SqlReferenceExpression && ((SqlReferenceExpression)qualifier).getKind() == SqlDbElementType.DB_LINK) {
      SqlReferenceExpression qualifiedRef = PsiTreeUtil.getPrevSiblingOfType(qualifier, SqlReferenceExpression.class);
      if (qualifiedRef == null) return true;
      actualRef = qualifiedRef.getReference();
    }
    return super.processQualifiedResolve(processor, state, actualRef, qualifier);
  }

  public @NotNull Set<String> getSystemVariables() {
    return LazyData.ourSystemVars;
  }

  public @NotNull Set<String> getExceptionNames() {
    return LazyData.ourExceptionNames;
  }

  public @NotNull TreePattern applyImplicitImports(ObjectName @Nullable [] dsNames, @NotNull TreePattern pattern) {
    // Adds the PUBLIC schema under each data source as an implicit import path, so objects in
    // PUBLIC resolve without a qualifier.
    return SqlImportUtil.addObjectsByPath(pattern, dsNames, Collections.singletonList(ObjectName.quoted("PUBLIC")), false,
                                       SqlImportUtil.DATA_SOURCE, SqlDbElementType.SCHEMA);
  }

  @Override
  public @NotNull Set<ObjectKind> getIgnoredParentKinds(@Nullable PsiElement element, @NotNull ObjectKind target) {
    // When a routine is the target of a DROP, packages and object types are ignored as its
    // parents.
    return target == SqlDbElementType.ROUTINE && SqlPsiMiscUtil.isDropTarget(element) ? LazyData.IGNORED_ROUTINE_DROP_TARGETS
           : super.getIgnoredParentKinds(element, target);
  }

  @Override
  public boolean isResolveTargetAccepted(@Nullable DasSymbol symbol,
                                         ObjectKind type,
                                         @NotNull Set<ObjectKind> expectedTypes,
                                         @Nullable PsiElement place,
                                         boolean strict,
                                         boolean isCompletion) {
    // Strict mode disables every relaxation below and also skips the base class, so nothing is
    // accepted.
    if (strict) return false;

    // Collection attribute names such as COUNT or EXISTS are accepted when a collection-like
    // qualifier or the bulk-exceptions form is present. The map lookup is case-sensitive on the
    // stored names.
    if (place != null && symbol != null && LazyData.PL_TABLE_ATTRIBUTES.containsKey(symbol.getName()) &&
        (isCollectionAttribute(place) || isBulkUpdateAttribute(place)))
    {
      return true;
    }
    if (SqlDialectImplUtilCore.isLabelOrRoutineQualification(symbol instanceof PsiElement ? (PsiElement)symbol : null, type, place, isCompletion)) {
      return true;
    }
    // A column target is accepted where a variable or argument is expected, and an object
    // attribute is accepted where an argument is expected.
    if (type == SqlDbElementType.COLUMN && expectedTypes.contains(SqlDbElementType.VARIABLE)) {
      return true;
    }
    if (type == SqlDbElementType.COLUMN && expectedTypes.contains(SqlDbElementType.ARGUMENT)) {
      return true;
    }
    if (type == SqlDbElementType.OBJECT_ATTRIBUTE && expectedTypes.contains(SqlDbElementType.ARGUMENT)) {
      return true;
    }
    // A routine is accepted where a column is expected only when it can be called without
    // arguments. This means every accepted argument other than SELF (compared case-insensitively)
    // has a default. For example, f(SELF, x DEFAULT 1) passes, and f(y) fails because y has no
    // default. A null symbol is accepted, and a symbol whose DAS object is not a routine is
    // rejected.
    if (type == SqlDbElementType.ROUTINE && expectedTypes.contains(SqlDbElementType.COLUMN)) {
      if (symbol == null) return true;
      DasRoutine routine = ObjectUtils.tryCast(symbol.getDasObject(), DasRoutine.class);
      if (routine == null) return false;
      DasArgument arg = SqlFunctionsUtil.getAcceptedArguments(routine)
        .find(a -> !a.getName().equalsIgnoreCase("self") && a.getDefault() == null);
      return arg == null;
    }
    //noinspection deprecation
    if (type == SqlDbElementType.LOCAL_ALIAS && expectedTypes.contains(SqlDbElementType.COLUMN)) {
      // A local alias stands for a column when the symbol is null or its parent is an
      // OraModelClauseImpl.
      return symbol == null ||
             symbol instanceof PsiElement && ((PsiElement)symbol).getParent() instanceof OraModelClauseImpl;
    }
    // Variables and arguments may stand where a collection is expected.
    if ((type == SqlDbElementType.VARIABLE || type == SqlDbElementType.ARGUMENT) && expectedTypes.contains(SqlDbElementType.COLLECTION)) {
      return true;
    }
    // Any kind is accepted whenever routines are among the expected kinds, so the base class is
    // consulted only when this and all earlier checks fail.
    if (expectedTypes.contains(SqlDbElementType.ROUTINE)) {
      return true;
    }
    return super.isResolveTargetAccepted(symbol, type, expectedTypes, place, strict, isCompletion);
  }

  /**
   * A result with no target symbol or no DAS object is not a body routine.
   */
  private static boolean isBodyRoutine(@NotNull SqlResolveResult result) {
    DasSymbol sym = result.getTargetSymbol();
    DasObject obj = sym != null? sym.getDasObject() : null;
    return obj != null && OraDbSqlUtils.isBodyRoutine(obj, true);
  }

  public void filterResolveResults(@NotNull Set<SqlResolveResult> results) {
    // The set is changed only when it holds at least one body routine. In that case every other
    // result is removed in place. For example, one body routine and two non-body results leave
    // just the body routine, while a set with no body routine is returned unchanged.
    if (ContainerUtil.find(results, OraDialect::isBodyRoutine) == null) return;
    for (Iterator<SqlResolveResult> iterator = results.iterator(); iterator.hasNext(); ) {
      SqlResolveResult result = iterator.next();
      if (!isBodyRoutine(result)) {
        iterator.remove();
      }
    }
  }

  /**
   * The short limits apply only when the registry flag is off and a known version is below 12.2: 8
   * for a database, 128 for a DB link and 30 for the rest. A null version always takes the
   * long-name branch. For example, a table name against 12.1 gets 30, and against 19 it gets 128.
   */
  public int getMaxIdentifierLength(@NotNull SqlIdentifier identifier, Version version) {
    ObjectKind kind = SqlImplUtil.getIdentifierKind(identifier);
    if (!Registry.is("database.oracle.names.long") && version != null && !version.isOrGreater(12, 2)) {
      return kind == SqlDbElementType.DATABASE ? 8 :
             kind == SqlDbElementType.DB_LINK ? 128 :
             30;
    }
    else {
      if (kind == SqlDbElementType.DATABASE) {
        // In the long-name branch, a database name may have 30 characters only inside a CREATE
        // DATABASE statement whose children include the PLUGGABLE keyword; otherwise it keeps 8.
        SqlCreateStatement createDb = PsiTreeUtil.getParentOfType(identifier, SqlCreateStatement.class);
        return createDb != null &&
               PsiUtilCore.getElementType(createDb) == OraTypes.ORA_CREATE_DATABASE_STATEMENT &&
               PsiTreeUtil.findSiblingForward(createDb.getFirstChild(), OraTypes.ORA_PLUGGABLE, true, null) != null
               ? 30 : 8;
      }
      // Disk groups, rollback segments and tablespaces keep 30 characters even when long names are
      // allowed.
      return kind == OraElementTypes.Kinds.DISKGROUP ||
             kind == OraElementTypes.Kinds.ROLLBACK_SEGMENT ||
             kind == SqlDbElementType.TABLESPACE
             ? 30 : 128;
    }
  }

  @Override
  public boolean processNamedArgumentCandidates(final @Nullable DasSymbol callableSymbol,
                                                final Processor<? super DasSymbol> processor,
                                                @NotNull Project project) {
    // A cursor variable's parameter definitions become named-argument candidates, and so do the
    // columns of a user-defined type whose self type has columns. The base candidates follow, and
    // a false from the processor stops the walk early.
    Object object = callableSymbol != null ? callableSymbol.getDasObject() : null;
    SqlVariableDefinitionImpl curs = ObjectUtils.tryCast(object, SqlVariableDefinitionImpl.class);
    if (curs != null && curs.getKind() == SqlDbElementType.CURSOR) {
      for (SqlParameterDefinition parameter : SqlImplUtil.childrenIt(curs).filter(SqlParameterDefinition.class)) {
        if (!processor.process(parameter)) return false;
      }
    }
    if (object instanceof DasUserDefinedType) {
      DasType type = DasTypeUtilsKt.unwrap(((DasUserDefinedType)object).getSelfDasType());
      if (type instanceof DasColumniationType) {
        for (DasTypedObject column : ((DasColumniationType)type).getColumnScope().getAllElements()) {
          // Each column is wrapped into a symbol for the given project before it reaches the
          // processor.
          if (!processor.process(DasSymbolUtil.wrapObjectToSymbol(column, project))) return false;
        }
      }
    }
    return super.processNamedArgumentCandidates(callableSymbol, processor, project);
  }

  @Override
  public <T extends Collection<ObjectKind>> T getParentDbTypes(T out, ObjectKind type) {
    // The base parents are collected first, and the Oracle-specific parent kinds are added to the
    // same collection, which is then returned.
    super.getParentDbTypes(out, type);
    if (type == SqlDbElementType.COLUMN) {
      out.add(SqlDbElementType.PACKAGE);
      out.add(SqlDbElementType.SCHEMA);
      out.add(SqlDbElementType.CURSOR);
      out.add(SqlDbElementType.COLUMN);
    }
    if (type == SqlDbElementType.OPERATOR) {
      out.add(SqlDbElementType.SCHEMA);
    }
    if (type == SqlDbElementType.ROUTINE) {
      out.add(SqlDbElementType.BODY);
      out.add(SqlDbElementType.COLUMN);
    }
    return out;
  }

  public boolean respectsCurrentTracerContext(@Nullable SqlDefinition place) {
    // Only public synonyms ignore the current tracer context; any other place, including null,
    // respects it.
    return !(place instanceof SqlSynonymDefinition) || !((SqlSynonymDefinition)place).isPublic();
  }

  @Override
  public @NotNull Trinity<ObjectKind, Boolean, String> getImplicitParentInfo(@Nullable SqlDefinition place, @NotNull ObjectKind parentKind) {
    // A public synonym's implicit schema parent is PUBLIC, reported with a false flag.
    if (parentKind == SqlDbElementType.SCHEMA && (place instanceof SqlSynonymDefinition && ((SqlSynonymDefinition)place).isPublic())) {
      return Trinity.create(parentKind, false, "PUBLIC");
    }
    return super.getImplicitParentInfo(place, parentKind);
  }

  public TokenSet getStatementSeparators() {
    // The statement separators are the standard ones plus the division slash and the Oracle
    // delimiter tokens.
    return LazyData.ourClosingTokens;
  }

  @Override
  public boolean shouldSkipFromQualification(@NotNull ObjectKind kind) {
    // Clusters are left out of qualification, in addition to whatever the base class skips.
    return kind == SqlDbElementType.CLUSTER || super.shouldSkipFromQualification(kind);
  }

  public boolean canBeQualified(@NotNull SqlIdentifier identifier) {
    // Walks from the identifier to its enclosing query's FROM expression. If the query, table
    // expression or FROM clause is missing, the identifier may be qualified.
    SqlQueryExpression query = PsiTreeUtil.getParentOfType(identifier, SqlQueryExpression.class);
    if (query == null) return true;
    SqlTableExpression tableExpression = query.getTableExpression();
    if (tableExpression == null) return true;
    SqlFromClause fromClause = tableExpression.getFromClause();
    if (fromClause == null) return true;
    SqlExpression fromExpression = fromClause.getFromExpression();
    return canBeQualifiedAgainstImplicitJoins(fromExpression, identifier);
  }

  /**
   * An identifier may not be qualified when it names a column that is merged by the join, either a
   * USING target or a common column of a natural join. Parentheses around the join are unwrapped
   * recursively, and any identifier whose parent is not a reference expression is allowed.
   */
  private static boolean canBeQualifiedAgainstImplicitJoins(@Nullable SqlExpression table, @NotNull SqlIdentifier identifier) {
    PsiElement parent = identifier.getParent();
    if (!(parent instanceof SqlReferenceExpression)) return true;

    if (table instanceof SqlParenthesizedExpression) return canBeQualifiedAgainstImplicitJoins(((SqlParenthesizedExpression)table).getExpression(), identifier);

    if (table instanceof SqlJoinExpression) {
      SqlUsingClause usingClause = ((SqlJoinExpression)table).getUsingClause();
      if (usingClause != null && OraValidationDelegate.checkColumnTargetMatch((SqlReferenceExpression)parent, SqlImplUtil.getAllUsingTargets(usingClause))) {
        return false;
      }

      ImplicitJoinInfo joinInfo = JoinUtilsKt.getNaturalJoinInfo((SqlJoinExpression)table, true);
      if (joinInfo != null && OraValidationDelegate.checkColumnTargetMatch((SqlReferenceExpression)parent, joinInfo.getColumns())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean shallResolve(@Nullable SqlReferenceExpression element, ObjectKind kind) {
    // Conditional flags are never resolved. Exception references are resolved only when the
    // element exists and its name is not in the predefined exception list, matched exactly with
    // contains. For example, a null element of kind EXCEPTION gives false.
    return kind != OraElementTypes.Kinds.CONDITIONAL_FLAG &&
           (kind != SqlDbElementType.EXCEPTION || (element != null && !getExceptionNames().contains(element.getName()))) &&
           super.shallResolve(element, kind);
  }

  @Override
  public @Nullable IElementType getFunctionParserExtension(@NotNull String name) {
    // The two JSON clause names map directly to their element types. Other names are looked up in
    // OraElementFactory before the base class is asked.
    if (name.equals("JSON_PASSING_CLAUSE")) return OraElementTypes.Misc.ORA_JSON_PASSING_CLAUSE;
    if (name.equals("JSON_EXISTS_ON_ERROR_CLAUSE")) return OraElementTypes.Misc.ORA_JSON_EXISTS_ON_ERROR_CLAUSE;
    IElementType res = OraElementFactory.findComposite(name);
    return res != null ? res : super.getFunctionParserExtension(name);
  }

  @Override
  public @NotNull Set<BuiltinFunction.Location> getExpectedFunctionLocations(@Nullable SqlExpression element) {
    Set<BuiltinFunction.Location> locations = super.getExpectedFunctionLocations(element);

    // Inside any SqlMatchDefineClause or SqlMatchMeasuresClause ancestor, row-navigation functions
    // are added to the set returned by the base class.
    PsiElement matchClause = SqlImplUtil.sqlParents(element)
      .find(c -> c instanceof SqlMatchDefineClause || c instanceof SqlMatchMeasuresClause);
    if (matchClause != null) {
      locations.add(BuiltinFunction.Location.ROW_NAVIGATION_OPERATION);
    }

    return locations;
  }

  public boolean supportsJoinUsing() {
    return true;
  }

  public boolean supportsNaturalJoin() {
    return true;
  }

  public boolean isMultiIdReference(@NotNull SqlReferenceExpression expression) {
    // Only a database-link reference counts as a multi-id reference.
    return expression.getReferenceElementType() == OraElementTypes.Extra.ORA_DATABASE_LINK_REFERENCE;
  }

  @Override
  public @NotNull JBIterable<? extends DasArgument> getSignatureParameters(@NotNull DasRoutine routine) {
    JBIterable<? extends DasArgument> parameters = super.getSignatureParameters(routine);
    // Type member functions hide their SELF argument (any case) from the shown signature,
    // consistent with the SELF handling in isResolveTargetAccepted.
    if (DbUtil.getDasObject(routine) instanceof OraTypeMemberFunction) {
      parameters = parameters.filter(argument -> !argument.getName().equalsIgnoreCase("self"));
    }
    return parameters;
  }

  @Override
  public boolean isTableAliasAllowedAt(@NotNull PsiElement element) {
    if (super.isTableAliasAllowedAt(element)) {
      return true;
    }
    // Besides the base positions, table aliases are also allowed inside an ON-target clause within
    // CREATE INDEX. When no such clause encloses the element, the second lookup starts from null
    // and the method returns false.
    SqlOnTargetClauseImpl onTargetClause = PsiTreeUtil.getContextOfType(element, SqlOnTargetClauseImpl.class);
    if (PsiTreeUtil.getContextOfType(onTargetClause, SqlCreateIndexStatement.class) != null) {
      return true;
    }
    return false;
  }

  public @Nullable ProblemDescriptor checkIdentifierText(SqlIdentifier o, InspectionManager manager, boolean onTheFly) {
    // The starts-with-letter problem takes priority; the keyword check runs only when that check
    // finds nothing.
    ProblemDescriptor result = super.checkIdentifierStartsWithLetter(o, manager, onTheFly);
    if (result != null) return result;
    SqlDefinition def = ObjectUtils.tryCast(PsiTreeUtil.getTopmostParentOfType(o, SqlStatement.class), SqlDefinition.class);
    boolean isPl = false;
    // The PL keyword rules apply when the topmost statement defines a routine, package, object
    // type or body and the identifier lies outside that definition's name. For example, a name
    // inside a CREATE PACKAGE body gets isPl true, while the package's own name gets false.
    if (def != null && !PsiTreeUtil.isContextAncestor(def.getNameElement(), o, false)) {
      ObjectKind kind = def.getKind();
      isPl = 
        kind == SqlDbElementType.ROUTINE || 
        kind == SqlDbElementType.PACKAGE ||
        kind == SqlDbElementType.OBJECT_TYPE || 
        kind == SqlDbElementType.BODY;
    }
    return super.checkIdentifierIsKeyword(o, manager, onTheFly, isPl);
  }

  public SqlValidatingHighlightVisitor.@NotNull Delegate createValidationDelegate(@NotNull HighlightInfoHolder holder) {
    return new OraValidationDelegate(this, holder);
  }

  /**
   * A new extract-variable helper is created on each call, whereas the extract-function,
   * error-spec and date-time helpers below are shared singletons.
   */
  public @Nullable SqlExtractVariableHelper getExtractVariableHelper() {
    return new OraExtractVariableHelper();
  }

  public @Nullable SqlExtractFunctionHelper getExtractFunctionHelper() {
    return OraExtractFunctionHelper.INSTANCE;
  }

  public @NotNull SqlErrorSpecHelper getErrorSpecHelper() {
    return OraErrorSpecHelper.INSTANCE;
  }

  public @NotNull DFABuildingVisitor createDFAVisitor() {
    // A new data-flow visitor is built for each call and bound to this dialect.
    return new OraDFABuildingVisitor(this);
  }

  public @NotNull SqlDateTimeLanguageHelper getDateTimeHelper() {
    return OraDateTimeLanguageHelper.INSTANCE;
  }

  protected @Nullable SqlCloseBlockProcessor getEnterHandlerBlockProcessor() {
    // Each descriptor pairs a trigger token and the composite element types around it with the
    // closing text that Enter inserts: end; for BEGIN blocks, end loop; for the three loop
    // statements, and end if; for THEN within IF. The tail check names the tokens of an existing
    // closing sequence, such as END, an optional label back-reference and the semicolon.
    return new SqlCloseBlockProcessorImpl(
      new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_BEGIN, SqlCompositeElementTypes.SQL_BLOCK_STATEMENT}, "", "end;", 1,
                                     SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlCompositeElementTypes.SQL_LABEL_BACK_REFERENCE, SqlTokens.SQL_SEMICOLON).mask(true, false, false)),
      new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_LOOP_STATEMENT}, "", "end loop;", 1,
                                     SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_LABEL_BACK_REFERENCE, SqlTokens.SQL_SEMICOLON).mask(true, true, false, false)),
      new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_WHILE_LOOP_STATEMENT}, "", "end loop;", 1,
                                     SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_LABEL_BACK_REFERENCE, SqlTokens.SQL_SEMICOLON).mask(true, true, false, false)),
      new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_FOR_LOOP_STATEMENT}, "", "end loop;", 1,
                                     SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlTokens.SQL_LOOP, SqlCompositeElementTypes.SQL_LABEL_BACK_REFERENCE, SqlTokens.SQL_SEMICOLON).mask(true, true, false, false)),
      new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_THEN, SqlCompositeElementTypes.SQL_THEN_CLAUSE, SqlCompositeElementTypes.SQL_IF_STATEMENT}, "", "end if;", 2,
                                     SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlTokens.SQL_IF, SqlTokens.SQL_SEMICOLON).mask(true, true, false))
    );
  }

  protected boolean supportsRowTypeSyntax() {
    return true;
  }
  
  @Override
  protected void addTypes(Map<String, BuiltinFunction.Type> myTypes) {
    super.addTypes(myTypes);
    // Registers RAW as a simple type after the base dialect's types.
    SqlFunctionsUtil.addSimpleType(myTypes, "RAW", "RAW", this);
  }

  /**
   * Recognises an attribute used in the bulk-exceptions form. The element's parent must be a
   * binary expression, and the nearest preceding unary-expression sibling must contain an
   * ORA_BULK_EXCEPTIONS node. A missing sibling gives false.
   */
  private static boolean isBulkUpdateAttribute(@NotNull PsiElement element) {
    PsiElement parent = element.getParent();
    if (!(parent instanceof SqlBinaryExpression)) return false;
    SqlUnaryExpression prev = PsiTreeUtil.getPrevSiblingOfType(element, SqlUnaryExpression.class);
    ASTNode node = prev == null ? null : prev.getNode();
    ASTNode bulkException = node == null ? null : node.findChildByType(OraTypes.ORA_BULK_EXCEPTIONS);
    return bulkException != null;
  }

  /**
   * Holder class whose static tables are built on its first use. Several loaders receive INSTANCE,
   * so it must not be touched before INSTANCE is assigned.
   */
  protected static final class LazyData {
    static final Set<ObjectKind> IGNORED_ROUTINE_DROP_TARGETS =
      Set.of(SqlDbElementType.PACKAGE, SqlDbElementType.OBJECT_TYPE);
    /**
     * System variables and exception names are wrapped unmodifiable, and callers receive these
     * same sets from the getters.
     */
    static final Set<String> ourSystemVars = Collections.unmodifiableSet(SqlDialectImplUtilCore.loadSystemVars(INSTANCE));
    static final Set<String> ourExceptionNames = Collections.unmodifiableSet(SqlDialectImplUtilCore.loadTokens(INSTANCE, "exceptions.txt"));
    /**
     * Fallback objects are offered only by the unqualified-resolve step in
     * processReservedEntitiesWithType.
     */
    static final List<ReservedEntity> ourObjects = SqlDialectImplUtilCore.loadObjects(INSTANCE, "fallback.txt");

    static final TokenSet ourClosingTokens = TokenSet.orSet(
      SqlTokens.STATEMENT_SEPARATORS, 
      TokenSet.create(SqlTokens.SQL_OP_DIV, SqlTokens.ORAP_SLASH_DELIMITER_TOKEN, SqlTokens.ORAP_DELIMITER_TOKEN, SqlTokens.ORAP_BIG_DELIMITER_TOKEN)
    );

    static final Set<IElementType> ourSupportedOperators = Set.of(
      SqlTokens.SQL_OP_PLUS, SqlTokens.SQL_OP_MINUS, SqlTokens.SQL_OP_MUL, SqlTokens.SQL_OP_DIV, SqlTokens.SQL_OP_NEQ,
      SqlTokens.SQL_OP_NEQ2, SqlTokens.SQL_OP_LE, SqlTokens.SQL_OP_LT, SqlTokens.SQL_OP_GE,
      SqlTokens.SQL_OP_EQ, SqlTokens.ORA_POWER, SqlTokens.SQL_OP_GT, SqlTokens.SQL_OP_CONCAT, SqlTokens.SQL_AND,
      SqlTokens.SQL_NOT, SqlTokens.SQL_OR, SqlTokens.SQL_IS, SqlTokens.SQL_LIKE, SqlTokens.SQL_COLLATE, SqlTokens.SQL_IN,
      SqlTokens.ORA_OP_JOIN, OraReservedKeywords.ORA_PRIOR,
      OraOptionalKeywords.ORA_LIKEC, OraOptionalKeywords.ORA_LIKE2, OraOptionalKeywords.ORA_LIKE4, OraTypes.ORA_AT,
      SqlTokens.SQL_OP_NEQ3, SqlTokens.SQL_OP_NEQ_WS, SqlTokens.SQL_OP_NEQ2_WS, SqlTokens.SQL_OP_NEQ3_WS,
      SqlTokens.SQL_YEAR, SqlTokens.SQL_DAY, SqlTokens.SQL_OP_ASSIGN,
      OraTypes.ORA_MEMBER, OraTypes.ORA_SUBMULTISET, OraTypes.ORA_CURSOR, OraOptionalKeywords.ORA_MULTISET
    );

    /**
     * Maps name to a column-kind reserved entity. processReservedEntitiesWithType walks its values
     * and types each one as an integer.
     */
    static final Map<String, ReservedEntity> PSEUDO_COLUMNS = SqlDialectImplUtilCore.buildEntities(Dbms.ORACLE, SqlDbElementType.COLUMN,
                                                                         "BINARY_DOUBLE_INFINITY", "BINARY_DOUBLE_NAN",
                                                                         "BINARY_FLOAT_INFINITY", "BINARY_FLOAT_NAN",
                                                                         "COLUMN_VALUE", "OBJECT_ID", "OBJECT_VALUE",
                                                                           "ORA_ROWSCN", "VERSIONS_STARTTIME",
                                                                           "VERSIONS_STARTSCN", "VERSIONS_ENDTIME",
                                                                           "VERSIONS_ENDSCN", "VERSIONS_XID",
                                                                           "VERSIONS_OPERATION", "XMLDATA",
                                                                           "ROWID", "ROWNUM");
    static final Map<String, ReservedEntity> CONNECT_BY_PSEUDO_COLUMNS = SqlDialectImplUtilCore.buildEntities(Dbms.ORACLE, SqlDbElementType.COLUMN,
                                                                                    "CONNECT_BY_ISCYCLE",
                                                                                    "CONNECT_BY_ISLEAF", "LEVEL");
    /**
     * Holds the column-kind attributes first; the static block below adds the routine-kind ones to
     * the same map.
     */
    static final Map<String, ReservedEntity> PL_TABLE_ATTRIBUTES = SqlDialectImplUtilCore.buildEntities(Dbms.ORACLE, SqlDbElementType.COLUMN, "COUNT", "FIRST", "LAST");

    static {
      // Runs after the initialiser above in textual order, so the map already exists. The merge
      // needs the map returned by buildEntities to accept putAll.
      PL_TABLE_ATTRIBUTES.putAll(SqlDialectImplUtilCore.buildEntities(Dbms.ORACLE, SqlDbElementType.ROUTINE, "EXISTS", "PRIOR", "NEXT", "DELETE"));
    }
    /**
     * The name is lowercase; processReservedEntitiesWithType compares it through
     * equalsInsensitiveOrTrue.
     */
    static final ReservedEntity RE_EXTEND = new ReservedEntity(Dbms.ORACLE, "extend", SqlDbElementType.OBJECT_TYPE);
    /**
     * A profile-kind entity named DEFAULT, offered at every place during the reserved-entity walk.
     */
    static final ReservedEntity RE_PROFILE_DEFAULT = new ReservedEntity(Dbms.ORACLE, "DEFAULT", SqlDbElementType.PROFILE);
  }
}
