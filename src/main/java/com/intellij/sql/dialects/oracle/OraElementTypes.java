/*
 * Declares Oracle-only constants in nested groups: object kinds, miscellaneous element types and a
 * database link reference element type.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.database.model.ObjectKind;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.*;

public interface OraElementTypes {
  interface Kinds {
    ObjectKind CONDITIONAL_FLAG = new ObjectKind("conditional flag");
    ObjectKind DISKGROUP = new ObjectKind("disk group");
    ObjectKind ROLLBACK_SEGMENT = new ObjectKind("rollback segment");
  }

  /**
   * Each field's name matches its type's debug name, so findComposite("ORA_MODEL_CLAUSE") returns
   * that constant.
   */
  interface Misc {
    IElementType ORA_JSON_PASSING_CLAUSE = new IElementType("ORA_JSON_PASSING_CLAUSE");
    IElementType ORA_JSON_EXISTS_ON_ERROR_CLAUSE = new IElementType("ORA_JSON_EXISTS_ON_ERROR_CLAUSE");
    IElementType ORA_MODEL_CLAUSE = new IElementType("ORA_MODEL_CLAUSE");
  }

  interface Extra {
    SqlObjectElementType ORA_DATABASE_LINK_REFERENCE = new SqlObjectElementType("ORA_DATABASE_LINK_REFERENCE", SqlDbElementType.DB_LINK);
  }
}
