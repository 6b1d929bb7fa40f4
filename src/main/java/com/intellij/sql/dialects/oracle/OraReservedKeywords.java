/*
 * Reserved keyword types. PRIOR is a new type, while AND, NOT and OR reuse the shared
 * SqlCommonKeywords instances.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCommonKeywords;

public interface OraReservedKeywords {
  IElementType ORA_PRIOR = new IElementType("PRIOR");
  IElementType ORA_AND = SqlCommonKeywords.SQL_AND;
  IElementType ORA_NOT = SqlCommonKeywords.SQL_NOT;
  IElementType ORA_OR = SqlCommonKeywords.SQL_OR;
}
