/*
 * Reserved PL keyword types. AT, OVERLAPS and TYPE are new types, while BEGIN, CURSOR, END and IF
 * alias the SqlCommonKeywords instances, so an == check under either name matches.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCommonKeywords;

public interface OraPlReservedKeywords {
  IElementType ORA_AT = new IElementType("AT");
  IElementType ORA_OVERLAPS = new IElementType("OVERLAPS");
  IElementType ORA_TYPE = new IElementType("TYPE");
  IElementType ORA_BEGIN = SqlCommonKeywords.SQL_BEGIN;
  IElementType ORA_CURSOR = SqlCommonKeywords.SQL_CURSOR;
  IElementType ORA_END = SqlCommonKeywords.SQL_END;
  IElementType ORA_IF = SqlCommonKeywords.SQL_IF;
}
