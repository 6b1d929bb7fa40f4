/*
 * Infers the Oracle type of a binary expression from its operator token and the types of its
 * operands. Logical, IS, IN, comparison, LIKE-family, MEMBER, SUBMULTISET and OVERLAPS operators
 * give BOOLEAN, concatenation gives VARCHAR2, and a left-bracket operator takes the left operand's
 * type. Every other operator needs builtin operand types. Numeric arithmetic first maps integer
 * subtypes through numberRoots and then promotes the result, and date, timestamp and interval
 * pairs follow datetime arithmetic rules. Any combination left unmatched yields UNKNOWN, and the
 * whole computation runs inside SqlImplUtil.getCacheableDasType.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.dialects.oracle.types.OraTypeSystem.BINARY_DOUBLE
import com.intellij.database.dialects.oracle.types.OraTypeSystem.BINARY_FLOAT
import com.intellij.database.dialects.oracle.types.OraTypeSystem.BINARY_INTEGER
import com.intellij.database.dialects.oracle.types.OraTypeSystem.BOOLEAN
import com.intellij.database.dialects.oracle.types.OraTypeSystem.DATE
import com.intellij.database.dialects.oracle.types.OraTypeSystem.INTERVAL_DAY_TO_SECOND
import com.intellij.database.dialects.oracle.types.OraTypeSystem.NATURAL
import com.intellij.database.dialects.oracle.types.OraTypeSystem.NATURALN
import com.intellij.database.dialects.oracle.types.OraTypeSystem.NUMBER
import com.intellij.database.dialects.oracle.types.OraTypeSystem.POSITIVE
import com.intellij.database.dialects.oracle.types.OraTypeSystem.POSITIVEN
import com.intellij.database.dialects.oracle.types.OraTypeSystem.SIGNTYPE
import com.intellij.database.dialects.oracle.types.OraTypeSystem.SIMPLE_INTEGER
import com.intellij.database.dialects.oracle.types.OraTypeSystem.VARCHAR2
import com.intellij.database.types.DasBuiltinType
import com.intellij.database.types.DasSimpleBuiltinType
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeCategory
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.psi.tree.IElementType
import com.intellij.sql.dialects.oracle.OraTypes
import com.intellij.sql.psi.SqlCommonKeywords
import com.intellij.sql.psi.SqlCommonTokens
import com.intellij.sql.psi.impl.SqlBinaryExpressionImpl
import com.intellij.sql.psi.impl.SqlImplUtil

open class OraBinaryExpressionImpl(elementType: IElementType) : SqlBinaryExpressionImpl(elementType) {
  override val dasType: DasType
    get() = SqlImplUtil.getCacheableDasType(this) {
      // The operator token is bound once here and reused by every arithmetic and datetime check in
      // the else branch.
      when (val oSign = opSign) {
        SqlCommonKeywords.SQL_AND,
        SqlCommonKeywords.SQL_OR -> OraTypeSystem.BOOLEAN
        SqlCommonKeywords.SQL_IS -> OraTypeSystem.BOOLEAN
        SqlCommonKeywords.SQL_IN -> OraTypeSystem.BOOLEAN
        OraTypes.ORA_OP_EQ,
        OraTypes.ORA_OP_GE,
        OraTypes.ORA_SQL_OP_GE_WS,
        OraTypes.ORA_OP_GT,
        OraTypes.ORA_OP_LE,
        OraTypes.ORA_SQL_OP_LE_WS,
        OraTypes.ORA_OP_LT,
        OraTypes.ORA_OP_NEQ,
        OraTypes.ORA_OP_NEQ2,
        OraTypes.ORA_OP_NEQ3,
        OraTypes.ORA_OP_NEQ4,
        OraTypes.ORA_SQL_OP_NEQ_WS,
        OraTypes.ORA_SQL_OP_NEQ2_WS,
        OraTypes.ORA_SQL_OP_NEQ3_WS,
        OraTypes.ORA_SQL_OP_NEQ4_WS,
        OraTypes.ORA_LIKE,
        OraTypes.ORA_LIKEC,
        OraTypes.ORA_LIKE2,
        OraTypes.ORA_LIKE4 -> BOOLEAN
        OraTypes.ORA_MEMBER,
        OraTypes.ORA_SUBMULTISET -> BOOLEAN
        OraTypes.ORA_OVERLAPS -> BOOLEAN
        OraTypes.ORA_OP_CONCAT -> VARCHAR2

        // The right operand is not inspected at all here; the result is whatever type the left
        // operand reports.
        SqlCommonTokens.SQL_LEFT_BRACKET-> lOperand.dasType

        else -> {
          var lType = lOperand.dasType
          // The left type is checked before the right operand is looked at, so a non-builtin left
          // type gives UNKNOWN even when there is no right operand.
          if (lType !is DasBuiltinType<*>) return@getCacheableDasType DasTypeSystemBase.UNKNOWN
          // With no right operand the left type is returned unchanged, so an incomplete expression
          // such as `a +` is still typed as `a`.
          val rOperand = rOperand ?: return@getCacheableDasType lType

          var rType = rOperand.dasType
          if (rType !is DasBuiltinType<*>) return@getCacheableDasType DasTypeSystemBase.UNKNOWN

          // Only the five arithmetic operators on two numeric operands enter promotion. Any other
          // operator on two numbers falls through the blocks below and ends as UNKNOWN.
          if (lType.typeClass.category.isNumber && rType.typeClass.category.isNumber &&
              (oSign == OraTypes.ORA_OP_PLUS
              || oSign == OraTypes.ORA_OP_MINUS
              || oSign == OraTypes.ORA_OP_MUL
              || oSign == OraTypes.ORA_OP_DIV || oSign == OraTypes.ORA_POWER)) {

            // Subtypes are mapped to their base type before comparing. For NATURAL + POSITIVE,
            // both map to BINARY_INTEGER, so the result is BINARY_INTEGER; for NATURALN *
            // POSITIVEN, both map to SIMPLE_INTEGER.
            lType = numberRoots.getOrDefault(lType, lType)
            rType = numberRoots.getOrDefault(rType, rType)
            // BINARY_DOUBLE is tested before BINARY_FLOAT, so BINARY_FLOAT * BINARY_DOUBLE gives
            // BINARY_DOUBLE, and NUMBER + BINARY_FLOAT gives BINARY_FLOAT.
            if (lType == BINARY_DOUBLE || rType == BINARY_DOUBLE) return@getCacheableDasType BINARY_DOUBLE
            if (lType == BINARY_FLOAT || rType == BINARY_FLOAT) return@getCacheableDasType BINARY_FLOAT

            // The division check comes after the floating checks. So BINARY_FLOAT / NUMBER stays
            // BINARY_FLOAT, while SIMPLE_INTEGER / SIMPLE_INTEGER becomes NUMBER.
            if (oSign == OraTypes.ORA_OP_DIV) return@getCacheableDasType NUMBER

            // SIMPLE_INTEGER is kept only when both sides are SIMPLE_INTEGER. SIMPLE_INTEGER +
            // BINARY_INTEGER falls through to the next line and gives BINARY_INTEGER.
            if (lType == SIMPLE_INTEGER && rType == SIMPLE_INTEGER) return@getCacheableDasType SIMPLE_INTEGER
            if (isBinaryInt(lType) && isBinaryInt(rType)) return@getCacheableDasType BINARY_INTEGER

            // Any remaining numeric pair lands here; for example, NUMBER + BINARY_INTEGER gives
            // NUMBER.
            return@getCacheableDasType NUMBER
          }


          // Date operations

          if (lType.typeClass.category == DasTypeCategory.DATE) {
            // Subtracting one date from another gives a NUMBER.
            if (rType.typeClass.category == DasTypeCategory.DATE && oSign == OraTypes.ORA_OP_MINUS) {
              return@getCacheableDasType NUMBER
            }
            else if ((rType.typeClass.category.isNumber || rType.typeClass.category == DasTypeCategory.INTERVAL) &&
                (oSign == OraTypes.ORA_OP_PLUS || oSign == OraTypes.ORA_OP_MINUS)) {
              // A date plus or minus a number or an interval keeps the left operand's own type.
              return@getCacheableDasType lType
            }
            else if (rType.typeClass.category == DasTypeCategory.TIMESTAMP && oSign == OraTypes.ORA_OP_MINUS) {
              // DATE - TIMESTAMP yields INTERVAL_DAY_TO_SECOND, the same result as TIMESTAMP -
              // DATE below.
              return@getCacheableDasType INTERVAL_DAY_TO_SECOND
            }
          }
          if (lType.typeClass.category == DasTypeCategory.TIMESTAMP) {
            if (rType.typeClass.category == DasTypeCategory.INTERVAL && (oSign == OraTypes.ORA_OP_PLUS || oSign == OraTypes.ORA_OP_MINUS)) {
              return@getCacheableDasType lType
            }
            else if (rType.typeClass.category.isNumber && (oSign == OraTypes.ORA_OP_PLUS || oSign == OraTypes.ORA_OP_MINUS)) {
              // Adding a number to a timestamp, or subtracting one, gives DATE rather than the
              // timestamp type.
              return@getCacheableDasType DATE
            }
            else if ((rType.typeClass.category == DasTypeCategory.TIMESTAMP || rType.typeClass.category == DasTypeCategory.DATE) && oSign == OraTypes.ORA_OP_MINUS) {
              return@getCacheableDasType INTERVAL_DAY_TO_SECOND
            }
          }

          // Interval ops:
          if (lType.typeClass.category == DasTypeCategory.INTERVAL) {
            // Adding or subtracting needs rType equal to lType. A pair of intervals that are not
            // equal matches nothing further and ends as UNKNOWN.
            if (rType == lType && (oSign == OraTypes.ORA_OP_PLUS || oSign == OraTypes.ORA_OP_MINUS)) {
              return@getCacheableDasType lType
            }
            else if ((rType.typeClass.category == DasTypeCategory.DATE || rType.typeClass.category == DasTypeCategory.TIMESTAMP) &&
                oSign == OraTypes.ORA_OP_PLUS) {
              // Only addition accepts an interval on the left with a datetime on the right, so
              // interval - date ends as UNKNOWN.
              return@getCacheableDasType rType
            }
            else if (rType.typeClass.category.isNumber && (oSign == OraTypes.ORA_OP_MUL || oSign == OraTypes.ORA_OP_DIV)) {
              // Scaling an interval by a number with * or / keeps the interval type.
              return@getCacheableDasType lType
            }
          }

          // Number ops:
          if (lType.typeClass.category.isNumber) {
            if ((rType.typeClass.category == DasTypeCategory.TIMESTAMP || rType.typeClass.category == DasTypeCategory.DATE) &&
                oSign == OraTypes.ORA_OP_PLUS) {
              // A number plus a date or timestamp yields DATE, matching the timestamp + number
              // case above.
              return@getCacheableDasType DATE
            }
            else if (rType.typeClass.category == DasTypeCategory.INTERVAL && oSign == OraTypes.ORA_OP_MUL) {
              // Only multiplication is accepted here, so number / interval ends as UNKNOWN.
              return@getCacheableDasType rType
            }
          }

          // This is reached by every pairing that no block above matched, including datetime
          // operands with a non-arithmetic operator.
          DasTypeSystemBase.UNKNOWN
        }
      }
    }

  companion object {
    // Integer subtypes mapped to the base type used for arithmetic results
    private val numberRoots: Map<DasSimpleBuiltinType, DasSimpleBuiltinType> = mapOf(
      NATURAL to BINARY_INTEGER,
      POSITIVE to BINARY_INTEGER,
      SIGNTYPE to BINARY_INTEGER,
      NATURALN to SIMPLE_INTEGER,
      POSITIVEN to SIMPLE_INTEGER
    )

    /**
     * SIMPLE_INTEGER counts as a binary integer here, so a mixed SIMPLE_INTEGER and BINARY_INTEGER
     * pair still yields BINARY_INTEGER.
     */
    private fun isBinaryInt(type: DasBuiltinType<*>): Boolean {
      return type == BINARY_INTEGER || type == SIMPLE_INTEGER
    }
  }
}
