/*
 * Root of all data types; it has no members, so any object may implement it.
 */
package com.intellij.database.types;

public interface DasType {
}
