/*
 * Marks table data types; it adds no members to DasType.
 */
package com.intellij.database.types;

public interface DasTableType extends DasType {
}
