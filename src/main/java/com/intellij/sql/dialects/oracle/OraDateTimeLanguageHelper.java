/*
 * Oracle's date-time helper, shared as one instance created when the class loads.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.sql.dialects.dateTime.SqlDateTimeLanguageHelper;

public class OraDateTimeLanguageHelper extends SqlDateTimeLanguageHelper {
  public static final OraDateTimeLanguageHelper INSTANCE = new OraDateTimeLanguageHelper();
}
