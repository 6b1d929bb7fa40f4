/*
 * Subclass of SqlExtractFunctionHelper exposed as one shared INSTANCE; it overrides nothing, so it
 * behaves as its superclass.
 */
package com.intellij.sql.dialects.oracle.refactoring;

import com.intellij.sql.refactoring.extractFunction.SqlExtractFunctionHelper;

public class OraExtractFunctionHelper extends SqlExtractFunctionHelper {
  public static final OraExtractFunctionHelper INSTANCE = new OraExtractFunctionHelper();
}
