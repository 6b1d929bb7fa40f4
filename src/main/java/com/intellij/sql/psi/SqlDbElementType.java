/*
 * Database object kinds that PSI elements can report, each an ObjectKind built from a lower-case
 * readable name. Element types attach a kind through SqlObjectElementType: TABLE and COLUMN for
 * the reference types, and DATABASE for the Oracle create-database statement.
 * SqlParameterDefinitionImpl reports ARGUMENT directly, and SqlQueryExpressionImpl tags each
 * derived column with COLUMN.
 */
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;

public interface SqlDbElementType {
  ObjectKind TABLE = new ObjectKind("table");
  ObjectKind VIEW = new ObjectKind("view");
  ObjectKind COLUMN = new ObjectKind("column");
  ObjectKind ROUTINE = new ObjectKind("routine");
  ObjectKind ARGUMENT = new ObjectKind("argument");
  ObjectKind VARIABLE = new ObjectKind("variable");
  ObjectKind CURSOR = new ObjectKind("cursor");
  ObjectKind COLLECTION = new ObjectKind("collection");
  ObjectKind OBJECT_TYPE = new ObjectKind("object type");
  ObjectKind OBJECT_ATTRIBUTE = new ObjectKind("object attribute");
  ObjectKind PACKAGE = new ObjectKind("package");
  ObjectKind BODY = new ObjectKind("body");
  ObjectKind SCHEMA = new ObjectKind("schema");
  ObjectKind PROFILE = new ObjectKind("profile");
  ObjectKind DB_LINK = new ObjectKind("db link");
  ObjectKind DATABASE = new ObjectKind("database");
  ObjectKind TABLESPACE = new ObjectKind("tablespace");
  ObjectKind OPERATOR = new ObjectKind("operator");
  ObjectKind CLUSTER = new ObjectKind("cluster");
  ObjectKind EXCEPTION = new ObjectKind("exception");
  ObjectKind LABEL = new ObjectKind("label");
  ObjectKind SYNONYM = new ObjectKind("synonym");
  @Deprecated
  ObjectKind LOCAL_ALIAS = new ObjectKind("local alias");
}
