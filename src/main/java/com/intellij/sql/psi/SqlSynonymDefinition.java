/*
 * Definition of a synonym; isPublic reports its public flag.
 */
package com.intellij.sql.psi;

public interface SqlSynonymDefinition extends SqlDefinition {
  boolean isPublic();
}
