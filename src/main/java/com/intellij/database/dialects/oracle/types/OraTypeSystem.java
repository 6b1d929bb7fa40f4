/*
 * Holds Oracle's predefined scalar types together with the singleton type system. Each constant
 * registers itself in predefinedTypes while it initialises. The type system's integer type is
 * NUMBER.
 */
package com.intellij.database.dialects.oracle.types;

import com.intellij.database.types.*;
import org.jetbrains.annotations.NotNull;

import java.util.*;

public final class OraTypeSystem extends DasTypeSystemBase {
  /**
   * Must be declared before the constants: static initialisers run top to bottom, and type() would
   * otherwise find this map still null. Keys are the exact spellings, so lookups are
   * case-sensitive even though type equality ignores case.
   */
  public static final Map<String, DasSimpleBuiltinType> predefinedTypes = new HashMap<>();

  public static final DasSimpleBuiltinType NUMBER = type("NUMBER", DasTypeCategory.NUMERIC);
  public static final DasSimpleBuiltinType BINARY_INTEGER = type("BINARY_INTEGER", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType SIMPLE_INTEGER = type("SIMPLE_INTEGER", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType NATURAL = type("NATURAL", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType NATURALN = type("NATURALN", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType POSITIVE = type("POSITIVE", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType POSITIVEN = type("POSITIVEN", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType SIGNTYPE = type("SIGNTYPE", DasTypeCategory.INTEGER);
  public static final DasSimpleBuiltinType BINARY_FLOAT = type("BINARY_FLOAT", DasTypeCategory.FLOAT);
  public static final DasSimpleBuiltinType BINARY_DOUBLE = type("BINARY_DOUBLE", DasTypeCategory.FLOAT);
  public static final DasSimpleBuiltinType BOOLEAN = type("BOOLEAN", DasTypeCategory.BOOLEAN);
  public static final DasSimpleBuiltinType VARCHAR2 = type("VARCHAR2", DasTypeCategory.STRING);
  public static final DasSimpleBuiltinType DATE = type("DATE", DasTypeCategory.DATE);
  public static final DasSimpleBuiltinType TIMESTAMP = type("TIMESTAMP", DasTypeCategory.TIMESTAMP);
  /**
   * Multiword names such as "TIMESTAMP WITH TIME ZONE" are keys with single spaces.
   */
  public static final DasSimpleBuiltinType TIMESTAMP_WITH_TIME_ZONE = type("TIMESTAMP WITH TIME ZONE", DasTypeCategory.TIMESTAMP);
  public static final DasSimpleBuiltinType TIMESTAMP_WITH_LOCAL_TIME_ZONE = type("TIMESTAMP WITH LOCAL TIME ZONE", DasTypeCategory.TIMESTAMP);
  public static final DasSimpleBuiltinType INTERVAL_YEAR_TO_MONTH = type("INTERVAL YEAR TO MONTH", DasTypeCategory.INTERVAL);
  public static final DasSimpleBuiltinType INTERVAL_DAY_TO_SECOND = type("INTERVAL DAY TO SECOND", DasTypeCategory.INTERVAL);

  public static final OraTypeSystem INSTANCE = new OraTypeSystem();

  private OraTypeSystem() {
  }

  private static DasSimpleBuiltinType type(String name, DasTypeCategory category) {
    DasSimpleBuiltinType type = new DasSimpleBuiltinType(name, category);
    // A second type with the same name would replace the first entry in the map.
    predefinedTypes.put(name, type);
    return type;
  }

  @Override
  public @NotNull DasType getIntType() {
    // Integer values take NUMBER, of category NUMERIC, rather than an INTEGER-category type such
    // as BINARY_INTEGER.
    return NUMBER;
  }
}
