/*
 * An empty class with no members of its own.
 */
package com.intellij.sql.refactoring.extractFunction;

public class SqlExtractFunctionHelper {
}
