/*
 * Resolves an Oracle type reference both as a parsed DataType and as a DasType, deferring to the
 * superclass in either case when there is no reference expression. parseDataType normalizes the
 * referenced type. When the element ends in a TYPE or ROWTYPE token, it attaches that token's text
 * uppercased with a leading percent sign as a suffix. computeDasType maps names of predefined
 * Oracle types to their builtin type while keeping the name as written.
 */
package com.intellij.sql.dialects.oracle.psi

import com.intellij.database.dialects.oracle.types.OraTypeSystem
import com.intellij.database.model.DataType
import com.intellij.database.model.properties.DataTypeFactory
import com.intellij.database.types.DasBuiltinType
import com.intellij.database.types.DasType
import com.intellij.database.types.withName
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType
import com.intellij.psi.util.elementType
import com.intellij.sql.dialects.oracle.OraTypes
import com.intellij.sql.psi.impl.SqlImplUtil
import com.intellij.sql.psi.impl.SqlReferenceTypeElementImpl
import java.util.Locale

class OraReferenceTypeElementImpl(elementType: IElementType) : SqlReferenceTypeElementImpl(elementType) {
  override fun parseDataType(): DataType {
    val refExpr = referenceExpression ?: return super.parseDataType()
    val dataType = SqlImplUtil.getNormalizedDataType(refExpr)
    val suffixToken = suffixToken ?: return dataType
    // The suffix is built from the token's actual text, so a token reading rowtype produces the
    // suffix %ROWTYPE.
    return DataTypeFactory.withSuffix(dataType, "%" + suffixToken.text.uppercase(Locale.ROOT))
  }

  /**
   * Only the last child is examined; it must be an ORA_TYPE or ORA_ROWTYPE token, otherwise the
   * property is null.
   */
  val suffixTokenType: IElementType?
    get() {
      val last = lastChild.elementType
      return if (last == OraTypes.ORA_TYPE || last == OraTypes.ORA_ROWTYPE) last else null
    }

  val suffixToken: PsiElement?
    get() = if (suffixTokenType != null) lastChild else null

  override fun computeDasType(): DasType {
    val refExpr = referenceExpression ?: return super.computeDasType()
    val name: String = refExpr.name
    // The lookup is case-insensitive through a ROOT-locale uppercase. For example, varchar2 finds
    // the VARCHAR2 entry, and because the class name differs, withName keeps the lowercase
    // spelling; misses or non-builtin entries fall back to the superclass.
    val builtin = OraTypeSystem.predefinedTypes[name.uppercase(Locale.ROOT)]
    if (builtin is DasBuiltinType<*>) {
      return if (builtin.typeClass.name != name) withName(builtin, name) else builtin
    }
    return super.computeDasType()
  }
}
