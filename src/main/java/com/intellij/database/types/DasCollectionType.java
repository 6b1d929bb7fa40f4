/*
 * Marks collection data types; it adds no members to DasType.
 */
package com.intellij.database.types;

public interface DasCollectionType extends DasType {
}
