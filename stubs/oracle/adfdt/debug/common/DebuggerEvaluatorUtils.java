// Stand-in for the IDE's DebuggerEvaluatorUtils: reads a debuggee value as a string or boolean.
package oracle.adfdt.debug.common;

import oracle.ide.runner.DebuggeeData;

public final class DebuggerEvaluatorUtils {
  /**
   * Returns null for null data or a null value.
   */
  public static String evaluateString(DebuggeeData data) {
    return data == null || data.getValue() == null ? null : String.valueOf(data.getValue());
  }

  public static boolean evaluateBoolean(DebuggeeData data) {
    return Boolean.parseBoolean(evaluateString(data));
  }
}
