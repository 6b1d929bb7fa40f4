/*
 * Types a CURSOR expression as a ref cursor wrapping its operand's type, or wrapping UNKNOWN when
 * there is no operand, computed through SqlImplUtil.getCacheableDasType.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraRefCursorType
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.psi.tree.IElementType
import com.intellij.sql.psi.impl.SqlImplUtil

class OraCursorExpressionImpl(elementType: IElementType) : OraUnaryExpressionImpl(elementType) {
  override val dasType: DasType
    get() = SqlImplUtil.getCacheableDasType(this) {
      OraRefCursorType(operand?.dasType ?: DasTypeSystemBase.UNKNOWN)
    }
}
