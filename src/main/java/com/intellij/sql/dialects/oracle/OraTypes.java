/*
 * Gathers the Oracle element types into one interface by extending the token, PL-reserved and
 * optional keyword interfaces, and by aliasing the generic operators and LIKE from SqlTokens. An
 * alias is the same instance, so ORA_OP_EQ == SqlTokens.SQL_OP_EQ holds and either name matches
 * the same tokens.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.*;

public interface OraTypes extends OraTokens, OraPlReservedKeywords, OraOptionalKeywords {
  IElementType ORA_OP_PLUS = SqlTokens.SQL_OP_PLUS;
  IElementType ORA_OP_MINUS = SqlTokens.SQL_OP_MINUS;
  IElementType ORA_OP_MUL = SqlTokens.SQL_OP_MUL;
  IElementType ORA_OP_DIV = SqlTokens.SQL_OP_DIV;
  IElementType ORA_POWER = SqlTokens.ORA_POWER;
  IElementType ORA_OP_CONCAT = SqlTokens.SQL_OP_CONCAT;
  IElementType ORA_OP_EQ = SqlTokens.SQL_OP_EQ;
  IElementType ORA_OP_GE = SqlTokens.SQL_OP_GE;
  IElementType ORA_OP_GT = SqlTokens.SQL_OP_GT;
  IElementType ORA_OP_LE = SqlTokens.SQL_OP_LE;
  IElementType ORA_OP_LT = SqlTokens.SQL_OP_LT;
  IElementType ORA_OP_NEQ = SqlTokens.SQL_OP_NEQ;
  IElementType ORA_OP_NEQ2 = SqlTokens.SQL_OP_NEQ2;
  IElementType ORA_OP_NEQ3 = SqlTokens.SQL_OP_NEQ3;
  IElementType ORA_SQL_OP_NEQ_WS = SqlTokens.SQL_OP_NEQ_WS;
  IElementType ORA_SQL_OP_NEQ2_WS = SqlTokens.SQL_OP_NEQ2_WS;
  IElementType ORA_SQL_OP_NEQ3_WS = SqlTokens.SQL_OP_NEQ3_WS;
  IElementType ORA_ORA_JOIN_OPERATOR = SqlTokens.ORA_OP_JOIN;
  IElementType ORA_LIKE = SqlTokens.SQL_LIKE;

  /**
   * Unlike the aliases, this is a fresh SqlObjectElementType carrying the DATABASE kind, so
   * SqlObjectElementType.kindOf gives DATABASE for nodes of this type.
   */
  IElementType ORA_CREATE_DATABASE_STATEMENT = new SqlObjectElementType("ORA_CREATE_DATABASE_STATEMENT", SqlDbElementType.DATABASE);
}
