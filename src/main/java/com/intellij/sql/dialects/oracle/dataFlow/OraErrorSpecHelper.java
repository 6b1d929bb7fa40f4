/*
 * A single shared SqlErrorSpecHelper subclass instance for Oracle that adds no members.
 */
package com.intellij.sql.dialects.oracle.dataFlow;

import com.intellij.sql.dataFlow.SqlErrorSpecHelper;

public class OraErrorSpecHelper extends SqlErrorSpecHelper {
  public static final OraErrorSpecHelper INSTANCE = new OraErrorSpecHelper();
}
