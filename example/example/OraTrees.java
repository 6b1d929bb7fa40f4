/*
 * Builds small PSI trees by hand. Each builder composes on node(), which attaches children to a
 * composite and returns it, so larger shapes nest smaller ones: ident inside ref, ref inside type,
 * and both inside var. NODE is the element type given to composites whose class alone carries the
 * meaning. IDENTIFIER and DOT type the leaves of names and qualified references.
 */
package example;

import com.intellij.psi.impl.source.tree.*;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.oracle.psi.*;
import com.intellij.sql.psi.*;
import com.intellij.sql.psi.impl.*;

/** Builds PSI trees as the host's Oracle parser would. */
public final class OraTrees {
  public static final IElementType NODE = new IElementType("NODE");
  public static final IElementType IDENTIFIER = new IElementType("IDENTIFIER");
  public static final IElementType DOT = new IElementType(".");

  private OraTrees() {
  }

  /**
   * Returns the same instance typed as T, so the caller keeps the subclass; for example node(new
   * OraBinaryExpressionImpl(NODE), ...) still yields an OraBinaryExpressionImpl.
   */
  public static <T extends CompositePsiElement> T node(T node, CompositePsiElement... children) {
    node.addChild(children);
    return node;
  }

  public static CompositePsiElement node(IElementType type, CompositePsiElement... children) {
    return node(new CompositePsiElement(type), children);
  }

  /**
   * The leaf's text is the type's toString, so tok(DOT) reads as ".".
   */
  public static LeafPsiElement tok(IElementType type) {
    return new LeafPsiElement(type, type.toString());
  }

  public static SqlIdentifierImpl ident(String name) {
    return node(new SqlIdentifierImpl(IDENTIFIER), new LeafPsiElement(IDENTIFIER, name));
  }

  /** [qualifier .] name */
  public static SqlReferenceExpressionImpl ref(SqlObjectElementType type, CompositePsiElement qualifier, String name) {
    SqlReferenceExpressionImpl ref = new SqlReferenceExpressionImpl(type);
    // A qualifier and a DOT token come before the identifier, giving qualifier . name; a null
    // qualifier leaves just the name.
    if (qualifier != null) ref.addChild(qualifier, tok(DOT));
    return node(ref, ident(name));
  }

  public static SqlReferenceExpressionImpl ref(String name) {
    return ref(SqlCompositeElementTypes.SQL_COLUMN_REFERENCE, null, name);
  }

  /** type, or type%TYPE / type%ROWTYPE with a suffix */
  public static OraReferenceTypeElementImpl type(CompositePsiElement ref, IElementType... suffix) {
    OraReferenceTypeElementImpl type = node(new OraReferenceTypeElementImpl(NODE), ref);
    // Every suffix leaf has the text "type", whatever its element type.
    for (IElementType s : suffix) type.addChild(new LeafPsiElement(s, "type"));
    return type;
  }

  /** name type; */
  public static SqlVariableDefinitionImpl var(String name, String type) {
    // For example, var("n", "NATURAL") holds identifier n followed by a type element that wraps a
    // column reference named NATURAL.
    return node(new SqlVariableDefinitionImpl(NODE), ident(name), type(ref(type)));
  }

  public static CompositePsiElement block(CompositePsiElement... children) {
    return node(SqlCompositeElementTypes.SQL_BLOCK_STATEMENT, children);
  }

  /** SELECT columns FROM ... */
  public static SqlQueryExpressionImpl select(CompositePsiElement... items) {
    return node(new SqlQueryExpressionImpl(NODE), items);
  }
}
