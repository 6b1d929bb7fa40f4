/*
 * Types an interval literal by looking for a unit keyword among its children. Any of YEAR or MONTH
 * makes it INTERVAL_YEAR_TO_MONTH, otherwise any of DAY, HOUR, MINUTE or SECOND makes it
 * INTERVAL_DAY_TO_SECOND, and otherwise its type is UNKNOWN.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.intellij.sql.psi.SqlCommonKeywords
import com.intellij.sql.psi.impl.SqlIntervalLiteralExpressionImpl

class OraIntervalLiteralExpressionImpl(elementType: IElementType) : SqlIntervalLiteralExpressionImpl(elementType) {
  override val dasType: DasType
    get() {
      if (findChildByType(YM_MARKERS) != null) {
        return OraTypeSystem.INTERVAL_YEAR_TO_MONTH
      }
      else if (findChildByType(DS_MARKERS) != null) {
        return OraTypeSystem.INTERVAL_DAY_TO_SECOND
      }
      else {
        return DasTypeSystemBase.UNKNOWN
      }
    }

  companion object {
    /**
     * These markers are checked first, so a literal carrying both a MONTH and a SECOND keyword
     * counts as year-to-month; INTERVAL '1-2' YEAR TO MONTH matches on YEAR.
     */
    private val YM_MARKERS: TokenSet = TokenSet.create(SqlCommonKeywords.SQL_YEAR, SqlCommonKeywords.SQL_MONTH)
    /**
     * These markers are consulted only when no year-month keyword is present; INTERVAL '5' MINUTE
     * matches here on MINUTE.
     */
    private val DS_MARKERS: TokenSet = TokenSet.create(SqlCommonKeywords.SQL_DAY, SqlCommonKeywords.SQL_HOUR, SqlCommonKeywords.SQL_MINUTE, SqlCommonKeywords.SQL_SECOND)
  }
}
