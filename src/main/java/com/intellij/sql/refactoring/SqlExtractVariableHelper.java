/*
 * An empty class with no members of its own.
 */
package com.intellij.sql.refactoring;

public class SqlExtractVariableHelper {
}
