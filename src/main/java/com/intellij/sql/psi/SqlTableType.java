/*
 * Table type that is also a columniation type with a column scope; SqlQueryExpressionImpl
 * implements it with a lambda.
 */
package com.intellij.sql.psi;

import com.intellij.database.types.*;

public interface SqlTableType extends DasTableType, DasColumniationType {
}
