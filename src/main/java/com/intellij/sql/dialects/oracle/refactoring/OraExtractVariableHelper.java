/*
 * Empty subclass of SqlExtractVariableHelper; all its behaviour comes from the superclass.
 */
package com.intellij.sql.dialects.oracle.refactoring;

import com.intellij.sql.refactoring.SqlExtractVariableHelper;

public class OraExtractVariableHelper extends SqlExtractVariableHelper {
}
