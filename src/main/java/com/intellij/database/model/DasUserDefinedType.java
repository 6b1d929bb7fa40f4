/*
 * A user-defined type as a catalogue object, giving its instances' data type.
 */
package com.intellij.database.model;

import com.intellij.database.types.DasType;
import org.jetbrains.annotations.NotNull;

public interface DasUserDefinedType extends DasObject {
  @NotNull DasType getSelfDasType();
}
