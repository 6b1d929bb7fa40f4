/*
 * Data-flow building visitor, constructed for a given SQL dialect.
 */
package com.intellij.sql.dataFlow;

import com.intellij.sql.dialects.base.SqlLanguageDialectBase;

public class DFABuildingVisitor {
  public DFABuildingVisitor(SqlLanguageDialectBase dialect) {
  }
}
