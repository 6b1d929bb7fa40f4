/*
 * A routine: a catalogue object whose arguments come as a non-null iterable.
 */
package com.intellij.database.model;

import com.intellij.util.containers.JBIterable;
import org.jetbrains.annotations.NotNull;

public interface DasRoutine extends DasObject {
  @NotNull JBIterable<? extends DasArgument> getArguments();
}
