/*
 * Unit tests for the Oracle dialect singleton. Each test builds small PSI trees by hand, calls one
 * dialect method and asserts on its answer. Resolve checks run a SqlScopeProcessorBase through the
 * dialect and compare the collected names in arrival order, so order matters in those lists.
 * Typing checks declare variables in a block and read getDasType of expressions that refer to
 * them. EMP_T is the shared object type fixture.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.codeInsight.daemon.impl.analysis.HighlightInfoHolder;
import com.intellij.codeInspection.InspectionManager;
import com.intellij.database.dialects.oracle.types.*;
import com.intellij.database.model.*;
import com.intellij.database.symbols.DasSymbol;
import com.intellij.database.types.*;
import com.intellij.database.util.*;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.dialects.oracle.dataFlow.*;
import com.intellij.sql.dialects.oracle.psi.*;
import com.intellij.sql.dialects.oracle.refactoring.*;
import com.intellij.sql.psi.*;
import com.intellij.sql.psi.impl.*;
import org.junit.jupiter.api.Test;

import java.util.*;

import static com.intellij.database.dialects.oracle.types.OraTypeSystem.*;
import static com.intellij.database.types.DasTypeSystemBase.UNKNOWN;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlDbElementType.*;
import static com.intellij.sql.psi.SqlTokens.*;
import static com.intellij.sql.symbols.DasSymbolUtil.wrapObjectToSymbol;
import static example.OraTrees.*;
import static org.junit.jupiter.api.Assertions.*;

class OraDialectTest {
  private static final OraDialect D = OraDialect.INSTANCE;
  /**
   * Neither member has a parent. GET_SAL takes only SELF, while RAISE takes SELF and pct, and
   * several tests rely on that difference.
   */
  private static final OraTypeMemberFunction GET_SAL = member("get_sal", null, null), RAISE = member("raise", null, "pct");
  /**
   * One NUMBER attribute, sal, of kind COLUMN, plus the two member functions.
   */
  private static final OraObjectDefinedType EMP_T = new OraObjectDefinedType("emp_t", List.of(arg("sal", COLUMN)), List.of(GET_SAL, RAISE));

  /**
   * An expression node with a fixed type, used as a qualifier so that lookups after it depend only
   * on that type.
   */
  static final class Typed extends CompositePsiElement implements SqlExpression {
    private final DasType myType;

    Typed(DasType type) {
      super(NODE);
      myType = type;
    }

    @Override
    public DasType getDasType() {
      return myType;
    }
  }

  /**
   * Every fixture argument or attribute is typed NUMBER and has no parent.
   */
  private static BasicDasObject arg(String name, ObjectKind kind) {
    return new BasicDasObject(name, kind, null, NUMBER, null);
  }

  private static OraTypeMemberFunction member(String name, DasObject parent, String argument) {
    // SELF always comes first, so member("raise", null, "pct") has the arguments SELF, pct.
    return new OraTypeMemberFunction(name, parent, argument == null ? List.of(arg("SELF", ARGUMENT)) : List.of(arg("SELF", ARGUMENT), arg(argument, ARGUMENT)));
  }

  private static List<String> names(SqlScopeProcessorBase processor) {
    return processor.getResults().stream().map(r -> r.getTargetSymbol().getName()).toList();
  }

  /**
   * A null name means completion. The dialect is told no exact name is wanted (third argument
   * false), and the processor keeps collecting every accepted candidate.
   */
  private static List<String> reserved(String name, PsiElement place, ObjectKind kind) {
    SqlScopeProcessorBase processor = new SqlScopeProcessorBase(D, place, name, kind);
    D.processReservedEntitiesWithType(name, place, name != null, processor);
    return names(processor);
  }

  private static SqlReferenceExpressionImpl after(CompositePsiElement qualifier, String name) {
    return ref(SQL_COLUMN_REFERENCE, qualifier, name);
  }

  /**
   * The qualifier is typed as an anonymous collection type, so name is looked up as a collection
   * member.
   */
  private static SqlReferenceExpressionImpl afterCollection(String name) {
    return after(new Typed(new DasCollectionType() {}), name);
  }

  @Test
  void reservedNames() {
    SqlReferenceExpression x = ref("x");
    // With no name at x, DUAL is the only reserved table offered.
    assertEquals(List.of("DUAL"), reserved(null, x, TABLE));
    // ROWID is found as a column after the table qualifier emp but not unqualified at x.
    assertEquals(List.of("ROWID"), reserved("ROWID", after(ref(SQL_TABLE_REFERENCE, null, "emp"), "ROWID"), COLUMN));
    assertEquals(List.of(), reserved("ROWID", x, COLUMN));
    assertEquals(List.of("COUNT"), reserved("COUNT", x, COLUMN));
    List<String> attributes = List.of("COUNT", "FIRST", "LAST", "EXISTS", "PRIOR", "NEXT", "DELETE");
    // After a collection qualifier, completion offers these seven attributes in exactly this
    // order.
    assertEquals(attributes, reserved(null, afterCollection("c"), COLUMN));
    SqlReferenceExpressionImpl count = ref("COUNT");
    // Makes count the right operand after DOT of a binary expression whose left side is SQL
    // followed by the BULK_EXCEPTIONS token. count then gets the same attribute list.
    node(new OraBinaryExpressionImpl(NODE), node(new OraUnaryExpressionImpl(NODE), ref("SQL"), tok(OraTypes.ORA_BULK_EXCEPTIONS)), tok(DOT), count);
    assertEquals(attributes, reserved(null, count, COLUMN));
    // The processor compares names ignoring case, so the lookup for EXTEND takes the entry spelled
    // extend and reports that spelling.
    assertEquals(List.of("extend"), reserved("EXTEND", afterCollection("EXTEND"), ROUTINE));
    assertEquals(List.of(), reserved("EXTEND", x, ROUTINE));
    assertEquals(List.of("DEFAULT"), reserved("DEFAULT", x, PROFILE));
    assertEquals(List.of("DBMS_OUTPUT"), reserved("DBMS_OUTPUT", x, PACKAGE));
    // With a name, the processor returns false on its first match, so the walk reports false once
    // DUAL is taken.
    assertFalse(D.processReservedEntitiesWithType("DUAL", x, true, new SqlScopeProcessorBase(D, x, "DUAL", TABLE)));
    SqlScopeProcessorBase columns = new SqlScopeProcessorBase(D, null, null, COLUMN);
    // A null name never stops the walk, so it returns true and all three pseudo-columns are
    // collected.
    assertTrue(D.processConnectByPseudoColumns(x, columns));
    assertEquals(List.of("CONNECT_BY_ISCYCLE", "CONNECT_BY_ISLEAF", "LEVEL"), names(columns));
  }

  /**
   * Completes members of kind after qualifier.x. Asserting true needs a full walk, which holds
   * because a processor with a null name never asks to stop.
   */
  private static List<String> qualified(CompositePsiElement qualifier, ObjectKind kind) {
    SqlReferenceExpression ref = after(qualifier, "x");
    SqlScopeProcessorBase processor = new SqlScopeProcessorBase(D, ref, null, kind);
    assertTrue(D.processQualifiedResolve(processor, ResolveState.initial(), ref.getReference(), (SqlExpression)qualifier));
    return names(processor);
  }

  @Test
  void qualifiedNames() {
    // As columns, both the attribute sal and the member get_sal are offered. raise, which takes
    // pct besides SELF, is not.
    assertEquals(List.of("sal", "get_sal"), qualified(new Typed(EMP_T), COLUMN));
    assertEquals(List.of("sal"), qualified(new Typed(EMP_T), VARIABLE));
    // A cursor expression qualifier offers the columns of its select list.
    assertEquals(List.of("a"), qualified(node(new OraCursorExpressionImpl(NODE), tok(SQL_CURSOR), select(ref("a"))), COLUMN));
  }

  /**
   * Checks one expected kind with the last two flags false, which are the flags a named
   * SqlScopeProcessorBase passes.
   */
  private static boolean accepted(DasSymbol symbol, ObjectKind kind, ObjectKind expected, PsiElement place) {
    return D.isResolveTargetAccepted(symbol, kind, Set.of(expected), place, false, false);
  }

  @Test
  void resolveRules() {
    DasSymbol count = wrapObjectToSymbol(arg("COUNT", COLUMN), null);
    // With the fifth argument true and ROUTINE expected, a COUNT column after a collection is
    // refused. With TABLE expected and the flag false, it is accepted.
    assertFalse(D.isResolveTargetAccepted(count, COLUMN, Set.of(ROUTINE), afterCollection("COUNT"), true, false));
    assertTrue(accepted(count, COLUMN, TABLE, afterCollection("COUNT")));
    SqlVariableDefinitionImpl local = var("v", "NUMBER");
    // A local variable is accepted where tables are expected when its qualifier is a LABEL-kind
    // reference, as in outer.v.
    assertTrue(accepted(local, VARIABLE, TABLE, after(ref(new SqlObjectElementType("LABEL", LABEL), null, "outer"), "v")));
    // Where columns are expected, get_sal, which takes only SELF, is accepted as a routine. raise,
    // which also takes pct, is not, and neither is a plain column object.
    assertTrue(accepted(wrapObjectToSymbol(GET_SAL, null), ROUTINE, COLUMN, null));
    assertFalse(accepted(wrapObjectToSymbol(RAISE, null), ROUTINE, COLUMN, null));
    assertFalse(accepted(count, ROUTINE, COLUMN, null));
    // Once local sits under a model clause node, it is accepted as a local alias where columns are
    // expected.
    node(new OraModelClauseImpl(NODE), local);
    assertTrue(accepted(local, LOCAL_ALIAS, COLUMN, null));
    // A null symbol probes the kind alone: a table is accepted where routines are expected but not
    // where columns are.
    assertTrue(accepted(null, TABLE, ROUTINE, null));
    assertFalse(accepted(null, TABLE, COLUMN, null));

    // inBody's member has a BODY-kind parent, while inSpec's member has no parent.
    SqlResolveResult inBody = new SqlResolveResult(wrapObjectToSymbol(member("f", arg("pkg", BODY), null), null), null);
    SqlResolveResult inSpec = new SqlResolveResult(wrapObjectToSymbol(GET_SAL, null), null);
    // Copied into a HashSet because filterResolveResults changes the set in place and Set.of is
    // immutable. When both compete, only the body member stays, and alone the parentless one
    // survives.
    Set<SqlResolveResult> results = new HashSet<>(Set.of(inBody, inSpec));
    D.filterResolveResults(results);
    assertEquals(Set.of(inBody), results);
    results = new HashSet<>(Set.of(inSpec));
    D.filterResolveResults(results);
    assertEquals(Set.of(inSpec), results);

    // x is not resolved as a conditional flag. The predefined NO_DATA_FOUND is not resolved as an
    // exception, while my_error is.
    assertFalse(D.shallResolve(ref("x"), OraElementTypes.Kinds.CONDITIONAL_FLAG));
    assertFalse(D.shallResolve(ref("NO_DATA_FOUND"), EXCEPTION));
    assertTrue(D.shallResolve(ref("my_error"), EXCEPTION));
    CompositePsiElement dropped = ref("p");
    // Inside a drop statement, a routine reference ignores package and object type parents.
    node(SQL_DROP_STATEMENT, dropped);
    assertEquals(Set.of(PACKAGE, OBJECT_TYPE), D.getIgnoredParentKinds(dropped, ROUTINE));
    // The parent kinds for a routine come back as BODY, then COLUMN.
    assertEquals(List.of(BODY, COLUMN), D.getParentDbTypes(new ArrayList<>(), ROUTINE));
    assertTrue(D.shouldSkipFromQualification(CLUSTER));
  }

  @Test
  void publicSchema() {
    // Each of the two quoted data sources gets its own PUBLIC schema path, in input order.
    TreePattern pattern = D.applyImplicitImports(new ObjectName[]{ObjectName.quoted("db1"), ObjectName.quoted("db2")}, new TreePattern(List.of()));
    assertEquals(List.of("data source:\"db1\"/schema:\"PUBLIC\"", "data source:\"db2\"/schema:\"PUBLIC\""), pattern.paths());
    SqlObjectElementType createSynonym = new SqlObjectElementType("CREATE_SYNONYM", SYNONYM);
    SqlSynonymDefinitionImpl publicSynonym = node(new SqlSynonymDefinitionImpl(createSynonym), tok(SQL_PUBLIC), ident("s"));
    // The synonym with a PUBLIC token ignores the current tracer context and gets PUBLIC as its
    // implicit schema. The one without that token follows the context.
    assertFalse(D.respectsCurrentTracerContext(publicSynonym));
    assertTrue(D.respectsCurrentTracerContext(node(new SqlSynonymDefinitionImpl(createSynonym), ident("s"))));
    assertEquals("PUBLIC", D.getImplicitParentInfo(publicSynonym, SCHEMA).third());
  }

  /**
   * ArrayList.add returns true, so the consumer asks to stop exactly when stopAfter names are
   * held. With stopAfter 1 it stops after the first name.
   */
  private static List<String> namedArguments(DasSymbol callable, int stopAfter) {
    List<String> names = new ArrayList<>();
    D.processNamedArgumentCandidates(callable, s -> names.add(s.getName()) && names.size() < stopAfter, new com.intellij.openapi.project.Project() {});
    return names;
  }

  @Test
  void namedArguments() {
    // The cursor declares p1 and p2, but stopping after one name leaves only p1.
    SqlVariableDefinitionImpl cursor = node(new SqlVariableDefinitionImpl(NODE), tok(SQL_CURSOR), ident("c"),
                                            node(new SqlParameterDefinitionImpl(NODE), ident("p1")), node(new SqlParameterDefinitionImpl(NODE), ident("p2")));
    assertEquals(List.of("p1"), namedArguments(cursor, 1));
    // For an object type, only the attribute sal is a candidate, not its member functions. For
    // raise, SELF is left out and pct remains.
    assertEquals(List.of("sal"), namedArguments(wrapObjectToSymbol(EMP_T, null), 9));
    assertEquals(List.of("pct"), namedArguments(wrapObjectToSymbol(RAISE, null), 9));
  }

  /** Whether b may be qualified in SELECT a, b FROM from */
  private static boolean canQualifyB(CompositePsiElement from) {
    SqlReferenceExpressionImpl b = ref("b");
    // The table expression holding the FROM clause follows the select list. The cast requires b's
    // last child to be its identifier.
    select(ref("a"), b).addChild(node(new SqlTableExpressionImpl(NODE), node(new SqlFromClauseImpl(NODE), from)));
    return D.canBeQualified((SqlIdentifier)b.getLastChild());
  }

  @Test
  void qualificationInJoins() {
    // In a NATURAL join whose sides both expose b, one spelled B, b is a join column and cannot be
    // qualified. When only the left side has b, it can.
    assertFalse(canQualifyB(node(new SqlJoinExpressionImpl(NODE), select(ref("a"), ref("b")), tok(SQL_NATURAL), select(ref("B")))));
    assertTrue(canQualifyB(node(new SqlJoinExpressionImpl(NODE), select(ref("b")), tok(SQL_NATURAL), select(ref("a")))));
    CompositePsiElement using = node(new SqlJoinExpressionImpl(NODE), ref("t1"), ref("t2"), node(new SqlUsingClauseImpl(NODE), ref("b")));
    // A column named in USING cannot be qualified, even with the join in parentheses. A plain
    // table reference allows it.
    assertFalse(canQualifyB(node(new SqlParenthesizedExpressionImpl(NODE), using)));
    assertTrue(canQualifyB(ref("t")));
  }

  /**
   * The limit for the identifier that is the last child of a reference of the given type. A null
   * version is allowed.
   */
  private static int maxLength(SqlObjectElementType type, Version version) {
    return D.getMaxIdentifierLength((SqlIdentifier)ref(type, null, "n").getLastChild(), version);
  }

  @Test
  void identifierChecks() {
    Version v121 = new Version(12, 1), v122 = new Version(12, 2);
    // On 12.1, database link names allow 128 characters, database names 8 and column names 30.
    // With no version, columns allow 128.
    assertEquals(128, maxLength(OraElementTypes.Extra.ORA_DATABASE_LINK_REFERENCE, v121));
    assertEquals(8, maxLength(new SqlObjectElementType("DATABASE", DATABASE), v121));
    assertEquals(30, maxLength(SQL_COLUMN_REFERENCE, v121));
    assertEquals(128, maxLength(SQL_COLUMN_REFERENCE, null));
    // On 12.2, disk group names are limited to 30, as is a name after IN PLUGGABLE in a create
    // database statement.
    assertEquals(30, maxLength(new SqlObjectElementType("DISKGROUP", OraElementTypes.Kinds.DISKGROUP), v122));
    SqlIdentifierImpl pdb = ident("pdb");
    node(new SqlCreateStatementImpl(OraTypes.ORA_CREATE_DATABASE_STATEMENT), tok(SQL_IN), tok(OraTypes.ORA_PLUGGABLE), pdb);
    assertEquals(30, D.getMaxIdentifierLength(pdb, v122));
    // The system property turns long names on, lifting columns on 12.1 to 128. Clearing it in
    // finally keeps it out of later tests even if the assert fails.
    System.setProperty("database.oracle.names.long", "true");
    try {
      assertEquals(128, maxLength(SQL_COLUMN_REFERENCE, v121));
    }
    finally {
      System.clearProperty("database.oracle.names.long");
    }

    InspectionManager manager = new InspectionManager();
    // A name starting with a digit and the word prior are flagged, while begin alone is not.
    assertNotNull(D.checkIdentifierText(ident("1st"), manager, true));
    assertNotNull(D.checkIdentifierText(ident("prior"), manager, true));
    assertNull(D.checkIdentifierText(ident("begin"), manager, true));
    SqlIdentifierImpl name = ident("prior"), inBody = ident("begin"), priorInBody = ident("prior");
    // Inside a procedure, begin in the body is flagged and the problem points at it. prior in the
    // body passes, while prior as the procedure name is still flagged.
    node(new SqlCreateStatementImpl(new SqlObjectElementType("CREATE_PROCEDURE", ROUTINE)), name, node(NODE, inBody, priorInBody));
    assertEquals(inBody, D.checkIdentifierText(inBody, manager, true).psiElement());
    assertNull(D.checkIdentifierText(priorInBody, manager, true));
    assertNotNull(D.checkIdentifierText(name, manager, true));
  }

  @Test
  void functionsAndLanguageFacts() {
    // The built-in function table gives HEXTORAW a RAW return type. An unknown parser extension
    // name gives null.
    assertEquals("RAW", D.createTokensHelper().functions().get("HEXTORAW").returnType().typeName());
    assertEquals(OraElementTypes.Misc.ORA_MODEL_CLAUSE, D.getFunctionParserExtension("ORA_MODEL_CLAUSE"));
    assertNull(D.getFunctionParserExtension("NO_SUCH_CLAUSE"));
    SqlExpression prev = ref("prev");
    // prev is nested one node below a match define clause, where row navigation functions are
    // expected.
    node(new SqlMatchDefineClauseImpl(NODE), node(NODE, (CompositePsiElement)prev));
    assertEquals(Set.of(BuiltinFunction.Location.ROW_NAVIGATION_OPERATION), D.getExpectedFunctionLocations(prev));
    // The first signature parameter of raise is pct, so SELF is not listed.
    assertEquals("pct", D.getSignatureParameters(RAISE).find(a -> true).getName());

    assertEquals(com.intellij.database.Dbms.ORACLE, D.getDbms());
    // A null operator counts as unsupported.
    assertTrue(D.isOperatorSupported(SQL_OP_PLUS) && !D.isOperatorSupported(null));
    assertTrue(D.getSystemVariables().contains("SYSDATE") && D.getExceptionNames().contains("ZERO_DIVIDE"));
    assertTrue(D.getStatementSeparators().contains(SQL_SEMICOLON) && D.getStatementSeparators().contains(ORAP_SLASH_DELIMITER_TOKEN));
    assertTrue(D.isMultiIdReference(ref(OraElementTypes.Extra.ORA_DATABASE_LINK_REFERENCE, null, "remote")));
    CompositePsiElement inFrom = ref("t"), onTarget = ref("t"), onOther = ref("t");
    node(new SqlFromClauseImpl(NODE), inFrom);
    node(new SqlCreateIndexStatementImpl(NODE), node(new SqlOnTargetClauseImpl(NODE), onTarget));
    node(new SqlOnTargetClauseImpl(NODE), onOther);
    // Aliases are allowed in a FROM clause and in the ON target of a create index statement, but
    // not in an ON target clause outside one.
    assertTrue(D.isTableAliasAllowedAt(inFrom) && D.isTableAliasAllowedAt(onTarget));
    assertFalse(D.isTableAliasAllowedAt(onOther));
  }

  /**
   * The text inserted on Enter after token, or null when the block is already closed.
   */
  private static String onEnter(CompositePsiElement token) {
    return D.getCloseBlockProcessor().getTextToInsert(token);
  }

  @Test
  void closingBlocksOnEnter() {
    CompositePsiElement begin = tok(SQL_BEGIN), closedBegin = tok(SQL_BEGIN);
    // begin has a body but no end, while closedBegin is followed by END and a semicolon.
    block(begin, ref("x"));
    block(closedBegin, tok(SQL_END), tok(SQL_SEMICOLON));
    // An open BEGIN gets end;, an open LOOP gets end loop;, and an open THEN gets end if;. Each
    // closed counterpart gets null.
    assertEquals("end;", onEnter(begin));
    assertNull(onEnter(closedBegin));
    CompositePsiElement loop = tok(SQL_LOOP), closedLoop = tok(SQL_LOOP);
    node(SQL_WHILE_LOOP_STATEMENT, ref("c"), loop);
    node(SQL_FOR_LOOP_STATEMENT, closedLoop, tok(SQL_END), tok(SQL_LOOP));
    assertEquals("end loop;", onEnter(loop));
    assertNull(onEnter(closedLoop));
    CompositePsiElement then = tok(SQL_THEN), closedThen = tok(SQL_THEN);
    node(SQL_IF_STATEMENT, tok(SQL_IF), node(SQL_THEN_CLAUSE, then));
    node(SQL_IF_STATEMENT, node(SQL_THEN_CLAUSE, closedThen), tok(SQL_END), tok(SQL_IF), tok(SQL_SEMICOLON));
    assertEquals("end if;", onEnter(then));
    assertNull(onEnter(closedThen));
  }

  @Test
  void helperFactories() {
    // Each factory returns the Oracle implementation, and assertSame requires the shared singleton
    // rather than a new instance.
    assertInstanceOf(OraValidationDelegate.class, D.createValidationDelegate(new HighlightInfoHolder()));
    assertInstanceOf(OraExtractVariableHelper.class, D.getExtractVariableHelper());
    assertSame(OraExtractFunctionHelper.INSTANCE, D.getExtractFunctionHelper());
    assertSame(OraErrorSpecHelper.INSTANCE, D.getErrorSpecHelper());
    assertInstanceOf(OraDFABuildingVisitor.class, D.createDFAVisitor());
    assertSame(OraDateTimeLanguageHelper.INSTANCE, D.getDateTimeHelper());
  }

  private static DasType typeIn(CompositePsiElement expression, String aType) {
    // a is declared with aType and b as NUMBER before BEGIN, and expression follows BEGIN in the
    // same block, so references to a and b resolve to these declarations.
    block(var("a", aType), var("b", "NUMBER"), tok(SQL_BEGIN), expression);
    return ((SqlExpression)expression).getDasType();
  }

  private static OraBinaryExpressionImpl bin(CompositePsiElement left, IElementType op, CompositePsiElement right) {
    return node(new OraBinaryExpressionImpl(NODE), left, tok(op), right);
  }

  private static DasType bin(String aType, IElementType op, String bType) {
    OraBinaryExpressionImpl e = bin(ref("a"), op, ref("b"));
    // a is declared next to the expression and b only in the enclosing block, so b has to resolve
    // one level out.
    block(var("b", bType), node(NODE, var("a", aType), e));
    return e.getDasType();
  }

  private static CompositePsiElement interval(IElementType unit) {
    // The unit token decides the interval type. The first token's element type is named after the
    // literal text.
    return node(new OraIntervalLiteralExpressionImpl(NODE), tok(new IElementType("INTERVAL '1'")), tok(unit));
  }

  private static DasType un(IElementType op, String type) {
    return typeIn(node(new OraUnaryExpressionImpl(NODE), tok(op), ref("a")), type);
  }

  @Test
  void binaryExpressionTypes() {
    // NATURAL + POSITIVE widens to BINARY_INTEGER, and BINARY_FLOAT * BINARY_DOUBLE gives
    // BINARY_DOUBLE. Integer division gives NUMBER, while NATURALN ** POSITIVEN stays
    // SIMPLE_INTEGER.
    assertEquals(BINARY_INTEGER, bin("NATURAL", SQL_OP_PLUS, "POSITIVE"));
    assertEquals(BINARY_DOUBLE, bin("BINARY_FLOAT", SQL_OP_MUL, "BINARY_DOUBLE"));
    assertEquals(NUMBER, bin("BINARY_INTEGER", SQL_OP_DIV, "BINARY_INTEGER"));
    assertEquals(SIMPLE_INTEGER, bin("NATURALN", ORA_POWER, "POSITIVEN"));
    // VARCHAR2 + NUMBER is unknown, DATE - DATE gives NUMBER, and TIMESTAMP + NUMBER gives DATE.
    assertEquals(UNKNOWN, bin("VARCHAR2", SQL_OP_PLUS, "NUMBER"));
    assertEquals(NUMBER, bin("DATE", SQL_OP_MINUS, "DATE"));
    assertEquals(DATE, bin("TIMESTAMP", SQL_OP_PLUS, "NUMBER"));
    // Adding a YEAR interval to a DAY interval has no known type.
    assertEquals(UNKNOWN, typeIn(bin(interval(SQL_YEAR), SQL_OP_PLUS, interval(SQL_DAY)), "NUMBER"));
    // Equality, AND, LIKE and MEMBER all give BOOLEAN, even on DATE operands.
    for (IElementType op : new IElementType[]{SQL_OP_EQ, SQL_AND, SQL_LIKE, OraTypes.ORA_MEMBER}) assertEquals(BOOLEAN, bin("DATE", op, "DATE"));
    // Concatenation gives VARCHAR2 for NUMBER and DATE operands. A multiset operation keeps its
    // operand type.
    assertEquals(VARCHAR2, bin("NUMBER", SQL_OP_CONCAT, "DATE"));
    assertEquals(DATE, typeIn(node(new OraMultiSetExpressionImpl(NODE), ref("a"), tok(OraOptionalKeywords.ORA_MULTISET), ref("b")), "DATE"));
  }

  @Test
  void unaryExpressionTypes() {
    // NOT gives BOOLEAN even on a NUMBER, and the INSERTING token alone is BOOLEAN.
    assertEquals(BOOLEAN, un(SQL_NOT, "NUMBER"));
    assertEquals(BOOLEAN, node(new OraUnaryExpressionImpl(NODE), tok(OraTypes.ORA_INSERTING)).getDasType());
    // Negating NATURAL widens to BINARY_INTEGER and NATURALN stays SIMPLE_INTEGER. A negated DATE
    // is NUMBER, while unary plus, PRIOR and a trailing outer join marker keep DATE.
    assertEquals(BINARY_INTEGER, un(SQL_OP_MINUS, "NATURAL"));
    assertEquals(SIMPLE_INTEGER, un(SQL_OP_MINUS, "NATURALN"));
    assertEquals(NUMBER, un(SQL_OP_MINUS, "DATE"));
    assertEquals(DATE, un(SQL_OP_PLUS, "DATE"));
    assertEquals(DATE, un(OraTypes.ORA_PRIOR, "DATE"));
    assertEquals(DATE, typeIn(node(new OraUnaryExpressionImpl(NODE), ref("a"), tok(ORA_OP_JOIN)), "DATE"));
    // A sign with no operand has no known type.
    assertEquals(UNKNOWN, node(new OraUnaryExpressionImpl(NODE), tok(SQL_OP_MINUS)).getDasType());
    // A cursor expression is a ref cursor whose return type lists the select columns a, b in
    // order.
    DasType cursor = node(new OraCursorExpressionImpl(NODE), tok(SQL_CURSOR), select(ref("a"), ref("b"))).getDasType();
    DasColumniationType returnType = (DasColumniationType)((OraRefCursorType)cursor).getReturnType();
    assertEquals(List.of("a", "b"), returnType.getColumnScope().getAllElements().stream().map(c -> c.getName()).toList());
  }

  @Test
  void intervalAndTimeZoneTypes() {
    // MONTH gives a year to month interval and HOUR a day to second one. A token that is not a
    // unit gives unknown.
    assertEquals(INTERVAL_YEAR_TO_MONTH, ((SqlExpression)interval(SQL_MONTH)).getDasType());
    assertEquals(INTERVAL_DAY_TO_SECOND, ((SqlExpression)interval(SQL_HOUR)).getDasType());
    assertEquals(UNKNOWN, ((SqlExpression)interval(SQL_OP_PLUS)).getDasType());
    CompositePsiElement difference = bin(ref("d1"), SQL_OP_MINUS, ref("d2"));
    // A date difference followed by DAY and SECOND is a day to second interval.
    assertEquals(INTERVAL_DAY_TO_SECOND, node(new OraIntervalExpressionImpl(NODE), difference, tok(SQL_DAY), tok(SQL_SECOND)).getDasType());
    // AT LOCAL gives a timestamp with local time zone and AT TIME gives one with time zone. With
    // no AT, the type is plain TIMESTAMP.
    assertEquals(TIMESTAMP_WITH_LOCAL_TIME_ZONE, node(new OraWithTimeZoneExpressionImpl(NODE), ref("t"), tok(OraTypes.ORA_AT), tok(OraTypes.ORA_LOCAL)).getDasType());
    assertEquals(TIMESTAMP_WITH_TIME_ZONE, node(new OraWithTimeZoneExpressionImpl(NODE), ref("t"), tok(OraTypes.ORA_AT), tok(OraTypes.ORA_TIME)).getDasType());
    assertEquals(TIMESTAMP, node(new OraWithTimeZoneExpressionImpl(NODE), ref("t")).getDasType());
  }

  @Test
  void typeReferences() {
    // A built-in type reference equals VARCHAR2 but keeps its source spelling varchar2.
    DasType varchar = type(ref("varchar2")).getDasType();
    assertEquals(VARCHAR2, varchar);
    assertEquals("varchar2", ((DasBuiltinType<?>)varchar).getName());
    CompositePsiElement empSal = ref(SQL_COLUMN_REFERENCE, ref("emp"), "sal");
    // A %TYPE reference gives a data type whose text is emp.sal%TYPE.
    assertEquals("emp.sal%TYPE", type(empSal, OraTypes.ORA_TYPE).parseDataType().toString());
    OraReferenceTypeElementImpl v1Type = type(ref("v1"), OraTypes.ORA_TYPE);
    // The v1 %TYPE element sits beside v2 in a node of a block declaring v1 as DATE, so it
    // resolves to DATE.
    block(var("v1", "DATE"), node(NODE, ident("v2"), v1Type));
    assertEquals(DATE, v1Type.getDasType());
  }
}
