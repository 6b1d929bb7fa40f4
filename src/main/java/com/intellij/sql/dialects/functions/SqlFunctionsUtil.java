/*
 * Parses a dialect's functions.txt into BuiltinFunction definitions, resolving each type word
 * through the dialect's function types. It also has helpers for arguments and simple types.
 */
package com.intellij.sql.dialects.functions;

import com.intellij.database.model.*;
import com.intellij.sql.dialects.*;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.util.containers.JBIterable;
import org.jetbrains.annotations.NotNull;

import java.util.*;

public final class SqlFunctionsUtil {
  private SqlFunctionsUtil() {
  }

  /** functions.txt beside the dialect: NAME(TYPE, ...) RETURN_TYPE, each type one the dialect adds. */
  public static @NotNull Map<String, BuiltinFunction> loadFunctionDefinition(SqlLanguageDialectBase dialect) {
    Map<String, BuiltinFunction> functions = new HashMap<>();
    for (String line : SqlDialectImplUtilCore.loadTokens(dialect, "functions.txt")) {
      List<BuiltinFunction.Type> types = new ArrayList<>();
      // Splitting on runs of parentheses, commas and spaces turns "ABS(NUMERIC) NUMERIC" into
      // [ABS, NUMERIC, NUMERIC].
      String[] words = line.split("[(), ]+");
      for (int i = 1; i < words.length; i++) {
        // A word the dialect doesn't know throws NullPointerException with the message "Unknown
        // type" followed by the line.
        types.add(Objects.requireNonNull(dialect.getFunctionTypes().get(words[i]), () -> "Unknown type " + line));
      }
      // The last type is the return type and the rest are arguments; in the ABS example, NUMERIC
      // is the argument and NUMERIC is the return type. A line with only a name has no types and
      // throws, and a repeated name replaces the earlier definition.
      functions.put(words[0], new BuiltinFunction(words[0], types.subList(0, types.size() - 1), types.get(types.size() - 1)));
    }
    return functions;
  }

  public static @NotNull JBIterable<? extends DasArgument> getAcceptedArguments(DasRoutine routine) {
    return routine.getArguments();
  }

  public static void addSimpleType(Map<String, BuiltinFunction.Type> types, String name, String typeName,
                                   SqlLanguageDialectBase dialect) {
    types.put(name, new BuiltinFunction.Type(name, typeName));
  }
}
