/*
 * Adds further operators to the common tokens and keywords, among them whitespace-split
 * inequalities, :=, ** and (+), plus script delimiter types. STATEMENT_SEPARATORS holds only the
 * semicolon.
 */
package com.intellij.sql.psi;

import com.intellij.psi.tree.*;

public interface SqlTokens extends SqlCommonTokens, SqlCommonKeywords {
  IElementType SQL_OP_NEQ3 = new IElementType("^=");
  IElementType SQL_OP_NEQ_WS = new IElementType("< >");
  IElementType SQL_OP_NEQ2_WS = new IElementType("! =");
  IElementType SQL_OP_NEQ3_WS = new IElementType("^ =");
  IElementType SQL_OP_ASSIGN = new IElementType(":=");
  IElementType ORA_POWER = new IElementType("**");
  IElementType ORA_OP_JOIN = new IElementType("(+)");
  /**
   * A separate type from SQL_OP_DIV despite the same "/" text; == tells the two apart.
   */
  IElementType ORAP_SLASH_DELIMITER_TOKEN = new IElementType("/");
  IElementType ORAP_DELIMITER_TOKEN = new IElementType("DELIMITER");
  IElementType ORAP_BIG_DELIMITER_TOKEN = new IElementType("BLOCK DELIMITER");

  TokenSet STATEMENT_SEPARATORS = TokenSet.create(SQL_SEMICOLON);
}
