/*
 * Base helper for date-time handling in dialects; it declares no members.
 */
package com.intellij.sql.dialects.dateTime;

public class SqlDateTimeLanguageHelper {
}
