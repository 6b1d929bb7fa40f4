/*
 * Operator and punctuation element types named by their text, with <> and != as two separate
 * inequality types. SqlTokens extends this interface and builds STATEMENT_SEPARATORS from
 * SQL_SEMICOLON. OraTypes aliases the arithmetic, comparison and concatenation operators from
 * here.
 */
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

public interface SqlCommonTokens {
  IElementType SQL_OP_PLUS = new IElementType("+");
  IElementType SQL_OP_MINUS = new IElementType("-");
  IElementType SQL_OP_MUL = new IElementType("*");
  IElementType SQL_OP_DIV = new IElementType("/");
  IElementType SQL_OP_EQ = new IElementType("=");
  IElementType SQL_OP_NEQ = new IElementType("<>");
  IElementType SQL_OP_NEQ2 = new IElementType("!=");
  IElementType SQL_OP_LT = new IElementType("<");
  IElementType SQL_OP_LE = new IElementType("<=");
  IElementType SQL_OP_GT = new IElementType(">");
  IElementType SQL_OP_GE = new IElementType(">=");
  IElementType SQL_OP_CONCAT = new IElementType("||");
  IElementType SQL_LEFT_BRACKET = new IElementType("[");
  IElementType SQL_SEMICOLON = new IElementType(";");
}
