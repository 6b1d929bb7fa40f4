/*
 * Finds the column names shared by both inputs of a NATURAL join. It keeps the left side's names,
 * in their order, whenever the right side also has them.
 */
package com.intellij.sql.intentions

import com.intellij.database.types.DasColumniationType
import com.intellij.database.types.unwrap
import com.intellij.sql.psi.SqlCommonKeywords
import com.intellij.sql.psi.SqlExpression
import com.intellij.sql.psi.SqlJoinExpression
import com.intellij.sql.psi.impl.SqlImplUtil

class ImplicitJoinInfo(val columns: List<String>)

fun getNaturalJoinInfo(join: SqlJoinExpression, ignoreCase: Boolean): ImplicitJoinInfo? {
  if (join.node.findChildByType(SqlCommonKeywords.SQL_NATURAL) == null) return null
  /**
   * Each expression child is read as a column-bearing type. If any side lacks a column scope, the
   * return inside the lambda makes the whole function return null.
   */
  val sides = SqlImplUtil.childrenIt(join).filter(SqlExpression::class.java).map { side ->
    (unwrap(side.dasType) as? DasColumniationType)?.columnScope?.allElements?.map { it.name } ?: return null
  }
  if (sides.size != 2) return null
  /**
   * Example: left (ID, NAME, ID) and right (id) give [ID, ID] with ignoreCase true and [] with
   * false.
   */
  return ImplicitJoinInfo(sides[0].filter { left -> sides[1].any { it.equals(left, ignoreCase) } })
}
