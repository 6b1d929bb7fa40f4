/*
 * Tells whether a catalogue object is a routine directly inside an object of kind BODY; a null
 * parent gives false.
 */
package com.intellij.database.dialects.oracle;

import com.intellij.database.model.*;
import com.intellij.sql.psi.SqlDbElementType;

public final class OraDbSqlUtils {
  private OraDbSqlUtils() {
  }

  public static boolean isBodyRoutine(DasObject object, boolean strict) {
    DasObject parent = object.getDasParent();
    return object instanceof DasRoutine && parent != null && parent.getKind() == SqlDbElementType.BODY;
  }
}
