/*
 * Oracle operator types layered over the reserved keywords, including ~= and the whitespace-split
 * spellings of ~=, >= and <=.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;

public interface OraTokens extends OraReservedKeywords {
  IElementType ORA_OP_NEQ4 = new IElementType("~=");
  IElementType ORA_SQL_OP_NEQ4_WS = new IElementType("~ =");
  IElementType ORA_SQL_OP_GE_WS = new IElementType("> =");
  IElementType ORA_SQL_OP_LE_WS = new IElementType("< =");
}
