/*
 * Adds catalogue paths to a TreePattern.
 */
package com.intellij.sql.dialects;

import com.intellij.database.model.*;
import com.intellij.database.util.TreePattern;
import org.jetbrains.annotations.*;

import java.util.List;

public final class SqlImportUtil {
  public static final ObjectKind DATA_SOURCE = new ObjectKind("data source");

  private SqlImportUtil() {
  }

  public static @NotNull TreePattern addObjectsByPath(TreePattern pattern, ObjectName @Nullable [] dsNames,
                                                      List<ObjectName> path, boolean recursive, ObjectKind... kinds) {
    TreePattern result = pattern;
    // A null dsNames array gives one pass with a null name, which is written as the wildcard "*".
    for (ObjectName dsName : dsNames != null ? dsNames : new ObjectName[]{null}) {
      String p = kinds[0] + ":" + (dsName != null ? dsName : "*");
      for (int i = 0; i < path.size(); i++) p += "/" + kinds[i + 1] + ":" + path.get(i);
      result = result.plus(p);
    }
    return result;
  }
}
