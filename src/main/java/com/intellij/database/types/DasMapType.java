/*
 * Marks map data types; it adds no members to DasType.
 */
package com.intellij.database.types;

public interface DasMapType extends DasType {
}
