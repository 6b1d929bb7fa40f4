/*
 * A scope of catalogue objects that lists all of its elements as a non-null list.
 */
package com.intellij.database.types;

import com.intellij.database.model.DasObject;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface DasScope<T extends DasObject> {
  @NotNull List<? extends T> getAllElements();
}
