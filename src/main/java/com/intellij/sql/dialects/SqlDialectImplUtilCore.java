/*
 * Loads word lists from text resources stored beside a dialect class and turns them into reserved
 * entities. loadTokens does the reading: loadSystemVars reads systemVariables.txt through it.
 * loadObjects reads each line as a SqlDbElementType field name followed by an entity name.
 */
package com.intellij.sql.dialects;

import com.intellij.database.Dbms;
import com.intellij.database.model.ObjectKind;
import com.intellij.psi.PsiElement;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.impl.SqlImplUtil;
import org.jetbrains.annotations.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

public final class SqlDialectImplUtilCore {
  private SqlDialectImplUtilCore() {
  }

  public static @NotNull Set<String> loadSystemVars(SqlLanguageDialectBase dialect) {
    return loadTokens(dialect, "systemVariables.txt");
  }

  public static @NotNull Set<String> loadTokens(SqlLanguageDialectBase dialect, String file) {
    // The resource path is resolved against the package of the dialect's runtime class, so a
    // subclass reads its own file; a missing resource throws NullPointerException with the file
    // name as its message.
    try (InputStream in = Objects.requireNonNull(dialect.getClass().getResourceAsStream(file), file)) {
      // Lines are trimmed, and blank lines and lines starting with # are dropped; the
      // LinkedHashSet keeps the first-seen order and removes duplicate lines.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::trim)
        .filter(line -> !line.isEmpty() && !line.startsWith("#")).collect(Collectors.toCollection(LinkedHashSet::new));
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static @NotNull List<ReservedEntity> loadObjects(SqlLanguageDialectBase dialect, String file) {
    List<ReservedEntity> objects = new ArrayList<>();
    for (String line : loadTokens(dialect, file)) {
      String[] parts = line.split("\\s+");
      try {
        // The first word must name a public static field of SqlDbElementType. For example, "TABLE
        // DUAL" gives kind TABLE and name DUAL. Words after the second are ignored, and a one-word
        // line throws ArrayIndexOutOfBoundsException.
        ObjectKind kind = (ObjectKind)SqlDbElementType.class.getField(parts[0]).get(null);
        objects.add(new ReservedEntity(dialect.getDbms(), parts[1], kind));
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Unknown kind in " + file + ": " + line, e);
      }
    }
    return objects;
  }

  public static @NotNull Map<String, ReservedEntity> buildEntities(Dbms dbms, ObjectKind kind, String... names) {
    Map<String, ReservedEntity> entities = new LinkedHashMap<>();
    // A repeated name replaces the earlier entity but keeps its first position in the map.
    for (String name : names) entities.put(name, new ReservedEntity(dbms, name, kind));
    return entities;
  }

  public static boolean isLabelOrRoutineQualification(@Nullable PsiElement symbolElement, ObjectKind type, @Nullable PsiElement place,
                                                      boolean isCompletion) {
    ObjectKind qualifierKind = SqlImplUtil.getQualifierKind(place);
    // Passes only when the place is qualified by a LABEL or a ROUTINE and there is either a
    // resolved symbol or completion is in progress.
    return (symbolElement != null || isCompletion) && (qualifierKind == SqlDbElementType.LABEL || qualifierKind == SqlDbElementType.ROUTINE);
  }
}
