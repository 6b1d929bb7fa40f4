/*
 * Types a multiset expression as its left operand's type, bypassing the operator-based inference
 * it would otherwise inherit.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.types.DasType
import com.intellij.psi.tree.IElementType

class OraMultiSetExpressionImpl(elementType: IElementType) : OraBinaryExpressionImpl(elementType) {
  override val dasType: DasType
    get() = lOperand.dasType
}
