/*
 * Names a kind of catalogue object; toString prints only the bare name.
 */
package com.intellij.database.model;

public record ObjectKind(String name) {
  @Override
  public String toString() {
    return name;
  }
}
