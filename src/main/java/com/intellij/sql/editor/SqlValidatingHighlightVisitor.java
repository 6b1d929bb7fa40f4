/*
 * Holds Delegate, a memberless interface implemented by dialect validation delegates such as
 * OraValidationDelegate.
 */
package com.intellij.sql.editor;

public class SqlValidatingHighlightVisitor {
  public interface Delegate {
  }
}
