/*
 * A data type whose values have named, typed columns, reached through a column scope.
 */
package com.intellij.database.types;

import com.intellij.database.model.DasTypedObject;
import org.jetbrains.annotations.NotNull;

public interface DasColumniationType extends DasType {
  @NotNull DasScope<? extends DasTypedObject> getColumnScope();
}
