/*
 * Keyword element types shared across dialects, each a distinct IElementType named by its keyword
 * text. The Oracle interfaces alias AND, OR, NOT, BEGIN, END, IF and CURSOR, and OraTypes reaches
 * LIKE through SqlTokens, so code comparing with == sees one type whichever name it uses.
 * getNaturalJoinInfo looks for SQL_NATURAL among a join's children.
 */
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

public interface SqlCommonKeywords {
  IElementType SQL_AND = new IElementType("AND");
  IElementType SQL_OR = new IElementType("OR");
  IElementType SQL_NOT = new IElementType("NOT");
  IElementType SQL_IS = new IElementType("IS");
  IElementType SQL_IN = new IElementType("IN");
  IElementType SQL_LIKE = new IElementType("LIKE");
  IElementType SQL_COLLATE = new IElementType("COLLATE");
  IElementType SQL_YEAR = new IElementType("YEAR");
  IElementType SQL_MONTH = new IElementType("MONTH");
  IElementType SQL_DAY = new IElementType("DAY");
  IElementType SQL_HOUR = new IElementType("HOUR");
  IElementType SQL_MINUTE = new IElementType("MINUTE");
  IElementType SQL_SECOND = new IElementType("SECOND");
  IElementType SQL_BEGIN = new IElementType("BEGIN");
  IElementType SQL_END = new IElementType("END");
  IElementType SQL_LOOP = new IElementType("LOOP");
  IElementType SQL_THEN = new IElementType("THEN");
  IElementType SQL_IF = new IElementType("IF");
  IElementType SQL_CURSOR = new IElementType("CURSOR");
  IElementType SQL_PUBLIC = new IElementType("PUBLIC");
  IElementType SQL_NATURAL = new IElementType("NATURAL");
}
