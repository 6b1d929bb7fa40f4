/*
 * Types an interval expression from its keyword children. A YEAR child gives
 * INTERVAL_YEAR_TO_MONTH, otherwise a DAY child gives INTERVAL_DAY_TO_SECOND, otherwise the type
 * is UNKNOWN. YEAR is checked first, so an expression containing both is year-to-month, and the
 * type is recomputed on every access without the caching helper.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.psi.tree.IElementType
import com.intellij.sql.psi.SqlCommonKeywords

class OraIntervalExpressionImpl(elementType: IElementType) : OraUnaryExpressionImpl(elementType) {
  override val dasType: DasType
    get() {
      if (findChildByType(SqlCommonKeywords.SQL_YEAR) != null) {
        return OraTypeSystem.INTERVAL_YEAR_TO_MONTH
      }
      else if (findChildByType(SqlCommonKeywords.SQL_DAY) != null) {
        return OraTypeSystem.INTERVAL_DAY_TO_SECOND
      }
      else {
        return DasTypeSystemBase.UNKNOWN
      }
    }
}
