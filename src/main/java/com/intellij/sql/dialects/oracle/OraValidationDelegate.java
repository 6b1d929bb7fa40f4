/*
 * Oracle delegate for SqlValidatingHighlightVisitor. Its static helper reports whether a
 * reference's name equals any target, ignoring case: reference emp_id matches targets [EMP_ID],
 * and an empty collection gives false.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.codeInsight.daemon.impl.analysis.HighlightInfoHolder;
import com.intellij.sql.editor.SqlValidatingHighlightVisitor;
import com.intellij.sql.psi.SqlReferenceExpression;

import java.util.Collection;

public class OraValidationDelegate implements SqlValidatingHighlightVisitor.Delegate {
  public OraValidationDelegate(OraDialect dialect, HighlightInfoHolder holder) {
  }

  public static boolean checkColumnTargetMatch(SqlReferenceExpression ref, Collection<String> targets) {
    return targets.stream().anyMatch(ref.getName()::equalsIgnoreCase);
  }
}
