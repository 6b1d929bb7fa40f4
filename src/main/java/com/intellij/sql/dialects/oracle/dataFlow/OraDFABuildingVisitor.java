/*
 * Subclasses DFABuildingVisitor for the Oracle dialect, passing the dialect to the superclass
 * constructor and overriding nothing.
 */
package com.intellij.sql.dialects.oracle.dataFlow;

import com.intellij.sql.dataFlow.DFABuildingVisitor;
import com.intellij.sql.dialects.oracle.OraDialect;

public class OraDFABuildingVisitor extends DFABuildingVisitor {
  public OraDFABuildingVisitor(OraDialect dialect) {
    super(dialect);
  }
}
