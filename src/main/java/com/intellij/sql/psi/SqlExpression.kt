/*
 * Any SQL expression PSI element; each one exposes its database type as dasType.
 */
package com.intellij.sql.psi

import com.intellij.database.types.DasType
import com.intellij.psi.PsiElement

interface SqlExpression : PsiElement {
  val dasType: DasType
}
