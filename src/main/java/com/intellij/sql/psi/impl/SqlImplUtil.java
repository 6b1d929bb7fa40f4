/*
 * Static helpers shared by the SQL PSI implementations: a type cache, qualifier lookups, scope
 * processing, name comparison, and walks over children or parents. getCacheableDasType memoises an
 * element's DasType in a weak map guarded by the class lock, so SqlQueryExpressionImpl and
 * SqlReferenceExpressionImpl compute each element's type once. childrenIt and sqlParents copy the
 * direct children or the parent chain into lists before wrapping them, so an iterable already
 * taken keeps yielding the same elements after later tree edits.
 */
package com.intellij.sql.psi.impl;

import com.intellij.database.model.*;
import com.intellij.database.types.DasType;
import com.intellij.openapi.util.Key;
import com.intellij.psi.*;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.sql.psi.*;
import com.intellij.sql.symbols.DasSymbolUtil;
import com.intellij.util.containers.JBIterable;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.function.Supplier;

public final class SqlImplUtil {
  /**
   * Resolve-state key under which setQualifier stores a qualifier expression.
   */
  private static final Key<SqlExpression> QUALIFIER = Key.create("SqlImplUtil.QUALIFIER");
  /**
   * Weak keys let entries go once their element is no longer referenced elsewhere. The map itself
   * is unsynchronised, so every access goes through the synchronized getCacheableDasType.
   */
  private static final Map<PsiElement, DasType> ourTypes = new WeakHashMap<>();

  private SqlImplUtil() {
  }

  /**
   * The supplier runs while the class lock is held. A nested call from it for another element
   * re-enters the monitor rather than blocking, since Java monitors are reentrant. A null result
   * is stored but read back as a miss, so it is computed again on the next call.
   */
  public static synchronized @NotNull DasType getCacheableDasType(PsiElement element, Supplier<DasType> computation) {
    DasType type = ourTypes.get(element);
    if (type == null) {
      type = computation.get();
      ourTypes.put(element, type);
    }
    return type;
  }

  /**
   * Only reference expressions have qualifiers here; any other place, or null, gives null.
   */
  private static @Nullable SqlExpression getQualifier(@Nullable PsiElement place) {
    return place instanceof SqlReferenceExpression ref ? ref.getQualifierExpression() : null;
  }

  /**
   * Null when the place is not a reference, has no qualifier, or has a qualifier that is not
   * itself a reference.
   */
  public static @Nullable ObjectKind getQualifierKind(@Nullable PsiElement place) {
    return getQualifier(place) instanceof SqlReferenceExpression qualifier ? qualifier.getKind() : null;
  }

  public static @Nullable DasType getQualifierDasType(@Nullable PsiElement place) {
    SqlExpression qualifier = getQualifier(place);
    return qualifier != null ? qualifier.getDasType() : null;
  }

  /**
   * Returns the state produced by put; callers must use the result, because the given state is not
   * the one carrying the qualifier.
   */
  public static @NotNull ResolveState setQualifier(ResolveState state, SqlExpression qualifier) {
    return state.put(QUALIFIER, qualifier);
  }

  public static boolean processDeclarationsInType(SqlTableType type, SqlScopeProcessor processor,
                                                  ResolveState state, @Nullable PsiElement place) {
    return DasSymbolUtil.processScope(processor, state, type.getColumnScope());
  }

  /**
   * True whenever resolve is false. Otherwise it is a case-insensitive match, so name ID matches
   * expected id, while a null expected gives false.
   */
  public static boolean equalsInsensitiveOrTrue(String name, @Nullable String expected, boolean resolve) {
    return !resolve || name.equalsIgnoreCase(expected);
  }

  /**
   * The parent is checked as a reference first, then as a definition. For example, an identifier
   * inside a parameter definition gives ARGUMENT. Any other parent gives null.
   */
  public static @Nullable ObjectKind getIdentifierKind(SqlIdentifier identifier) {
    PsiElement parent = identifier.getParent();
    return parent instanceof SqlReferenceExpression ref ? ref.getKind() :
           parent instanceof SqlDefinition definition ? definition.getKind() : null;
  }

  /**
   * Collects every direct child from the first sibling to the last into a list first, so the
   * result is a snapshot.
   */
  public static @NotNull JBIterable<PsiElement> childrenIt(PsiElement element) {
    List<PsiElement> children = new ArrayList<>();
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) children.add(child);
    return JBIterable.from(children);
  }

  /**
   * The chain runs from the element itself up to the root, inclusive; a null element gives an
   * empty iterable.
   */
  public static @NotNull JBIterable<PsiElement> sqlParents(@Nullable PsiElement element) {
    List<PsiElement> parents = new ArrayList<>();
    for (PsiElement e = element; e != null; e = e.getParent()) parents.add(e);
    return JBIterable.from(parents);
  }

  /**
   * Names of the clause's direct reference children in order, with duplicates kept. With
   * SqlReferenceExpressionImpl, a reference that has no trailing identifier contributes an empty
   * name.
   */
  public static @NotNull List<String> getAllUsingTargets(SqlUsingClause clause) {
    List<String> names = new ArrayList<>();
    for (SqlReferenceExpression ref : childrenIt(clause).filter(SqlReferenceExpression.class)) names.add(ref.getName());
    return names;
  }

  /**
   * Uses the reference's source text as written, without case folding or parsing.
   */
  public static @NotNull DataType getNormalizedDataType(SqlReferenceExpression ref) {
    return new DataType(ref.getText(), "");
  }

  /**
   * Element type of the first direct child that is not an SqlExpression; SqlBinaryExpressionImpl
   * uses it as the operator sign. In a node with children a, +, b it is the type of +.
   */
  static @Nullable IElementType getOpSign(PsiElement expression) {
    return PsiUtilCore.getElementType(childrenIt(expression).find(child -> !(child instanceof SqlExpression)));
  }
}
