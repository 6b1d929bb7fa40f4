/*
 * A named symbol of some kind, which may or may not be backed by a catalogue object.
 */
package com.intellij.database.symbols;

import com.intellij.database.model.*;
import org.jetbrains.annotations.Nullable;

public interface DasSymbol {
  String getName();

  ObjectKind getKind();

  @Nullable DasObject getDasObject();
}
