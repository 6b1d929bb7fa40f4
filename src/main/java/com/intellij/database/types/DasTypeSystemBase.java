/*
 * Base type system that shares two memberless types, UNKNOWN and REFERENCE, which compare by
 * identity.
 */
package com.intellij.database.types;

public abstract class DasTypeSystemBase implements DasTypeSystem {
  public static final DasType UNKNOWN = new DasType() {};
  public static final DasType REFERENCE = new DasType() {};
}
