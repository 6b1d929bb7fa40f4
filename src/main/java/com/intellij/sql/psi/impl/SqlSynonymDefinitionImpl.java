/*
 * A synonym definition node that counts as public exactly when a PUBLIC keyword token is one of
 * its direct children.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.*;

public class SqlSynonymDefinitionImpl extends SqlCreateStatementImpl implements SqlSynonymDefinition {
  public SqlSynonymDefinitionImpl(IElementType type) {
    super(type);
  }

  @Override
  public boolean isPublic() {
    return findChildByType(SqlCommonKeywords.SQL_PUBLIC) != null;
  }
}
