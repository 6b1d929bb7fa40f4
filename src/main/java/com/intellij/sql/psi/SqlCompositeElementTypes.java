/*
 * Element types for composite nodes such as blocks, loops, IF statements and DROP statements. Most
 * are plain IElementTypes. The table and column reference types are SqlObjectElementTypes, so
 * SqlObjectElementType.kindOf on such a node yields TABLE or COLUMN. SqlPsiMiscUtil.isDropTarget
 * compares a parent with SQL_DROP_STATEMENT.
 */
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

public interface SqlCompositeElementTypes {
  IElementType SQL_BLOCK_STATEMENT = new IElementType("BLOCK_STATEMENT");
  IElementType SQL_LABEL_BACK_REFERENCE = new IElementType("LABEL_BACK_REFERENCE");
  IElementType SQL_LOOP_STATEMENT = new IElementType("LOOP_STATEMENT");
  IElementType SQL_WHILE_LOOP_STATEMENT = new IElementType("WHILE_LOOP_STATEMENT");
  IElementType SQL_FOR_LOOP_STATEMENT = new IElementType("FOR_LOOP_STATEMENT");
  IElementType SQL_THEN_CLAUSE = new IElementType("THEN_CLAUSE");
  IElementType SQL_IF_STATEMENT = new IElementType("IF_STATEMENT");
  IElementType SQL_DROP_STATEMENT = new IElementType("DROP_STATEMENT");
  SqlObjectElementType SQL_TABLE_REFERENCE = new SqlObjectElementType("TABLE_REFERENCE", SqlDbElementType.TABLE);
  SqlObjectElementType SQL_COLUMN_REFERENCE = new SqlObjectElementType("COLUMN_REFERENCE", SqlDbElementType.COLUMN);
}
