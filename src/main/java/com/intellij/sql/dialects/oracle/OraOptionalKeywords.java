/*
 * Declares fifteen Oracle keyword element types, each a new IElementType whose debug name is the
 * keyword text, such as CONNECT_BY_ROOT, MULTISET and the LIKE2, LIKE4 and LIKEC variants.
 * OraTypes extends this interface, so the constants are reachable through it. Element types are
 * compared with ==, so each one is its own type.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.psi.tree.IElementType;

public interface OraOptionalKeywords {
  IElementType ORA_BULK_EXCEPTIONS = new IElementType("BULK_EXCEPTIONS");
  IElementType ORA_CONNECT_BY_ROOT = new IElementType("CONNECT_BY_ROOT");
  IElementType ORA_DELETING = new IElementType("DELETING");
  IElementType ORA_INSERTING = new IElementType("INSERTING");
  IElementType ORA_LIKE2 = new IElementType("LIKE2");
  IElementType ORA_LIKE4 = new IElementType("LIKE4");
  IElementType ORA_LIKEC = new IElementType("LIKEC");
  IElementType ORA_LOCAL = new IElementType("LOCAL");
  IElementType ORA_MEMBER = new IElementType("MEMBER");
  IElementType ORA_MULTISET = new IElementType("MULTISET");
  IElementType ORA_PLUGGABLE = new IElementType("PLUGGABLE");
  IElementType ORA_ROWTYPE = new IElementType("ROWTYPE");
  IElementType ORA_SUBMULTISET = new IElementType("SUBMULTISET");
  IElementType ORA_TIME = new IElementType("TIME");
  IElementType ORA_UPDATING = new IElementType("UPDATING");
}
