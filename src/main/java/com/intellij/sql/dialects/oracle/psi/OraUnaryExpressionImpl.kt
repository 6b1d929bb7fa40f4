/*
 * Derives the Oracle type of a unary expression from its operator token, reading the operand's
 * type only where the operator keeps or adjusts it.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.types.DasBuiltinType
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.psi.tree.IElementType
import com.intellij.sql.dialects.oracle.OraTypes
import com.intellij.sql.psi.SqlCommonKeywords
import com.intellij.sql.psi.SqlCommonTokens
import com.intellij.sql.psi.SqlExpression
import com.intellij.sql.psi.impl.SqlUnaryExpressionImpl

open class OraUnaryExpressionImpl(elementType: IElementType) : SqlUnaryExpressionImpl(elementType) {
  override val dasType: DasType get() {
    val sign = opSign
    // Boolean operators answer before the operand is read, so a missing operand still gives
    // BOOLEAN.
    if (sign == SqlCommonKeywords.SQL_NOT) return OraTypeSystem.BOOLEAN
    if (sign == OraTypes.ORA_INSERTING || sign == OraTypes.ORA_UPDATING || sign == OraTypes.ORA_DELETING) return OraTypeSystem.BOOLEAN
    // Other operators need the operand's type; without one the result is UNKNOWN.
    val operandType = operand?.dasType ?: return DasTypeSystemBase.UNKNOWN
    if (sign == SqlCommonTokens.SQL_OP_PLUS) return operandType
    if (sign == SqlCommonTokens.SQL_OP_MINUS) {
      // Negation can leave the NATURAL or POSITIVE ranges, so these widen to BINARY_INTEGER.
      if (operandType == OraTypeSystem.NATURAL || operandType == OraTypeSystem.POSITIVE) return OraTypeSystem.BINARY_INTEGER
      if (operandType == OraTypeSystem.NATURALN || operandType == OraTypeSystem.POSITIVEN) return OraTypeSystem.SIMPLE_INTEGER
      // Non-numeric operands, such as a string, become NUMBER when negated.
      return if (!(operandType is DasBuiltinType<*> && operandType.typeClass.category.isNumber)) {
        OraTypeSystem.NUMBER
      } else operandType
    }
    if (sign == OraTypes.ORA_PRIOR || sign == OraTypes.ORA_CONNECT_BY_ROOT) return operandType
    if (sign == OraTypes.ORA_ORA_JOIN_OPERATOR) return operandType
    return DasTypeSystemBase.UNKNOWN
  }
}
