/*
 * Picks the Oracle timestamp type for a time zone clause by which keyword tokens appear among the
 * node's children.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.types.DasType
import com.intellij.psi.tree.IElementType
import com.intellij.sql.dialects.oracle.OraTypes
import com.intellij.sql.psi.impl.SqlWithTimeZoneExpressionImpl

class OraWithTimeZoneExpressionImpl(elementType: IElementType) : SqlWithTimeZoneExpressionImpl(elementType) {
  override val dasType: DasType get() {
    // LOCAL takes precedence over TIME; with neither, plain TIMESTAMP results.
    if (findChildByType(OraTypes.ORA_LOCAL) != null) return OraTypeSystem.TIMESTAMP_WITH_LOCAL_TIME_ZONE
    return if (findChildByType(OraTypes.ORA_TIME) != null) OraTypeSystem.TIMESTAMP_WITH_TIME_ZONE else OraTypeSystem.TIMESTAMP
  }
}
