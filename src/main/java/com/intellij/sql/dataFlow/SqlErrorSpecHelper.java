/*
 * Helper for data-flow error specifications; it declares no members.
 */
package com.intellij.sql.dataFlow;

public class SqlErrorSpecHelper {
}
