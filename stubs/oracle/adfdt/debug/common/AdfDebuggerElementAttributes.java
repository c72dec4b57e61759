// Stand-in for the IDE's AdfDebuggerElementAttributes: the flags of debugger elements.
package oracle.adfdt.debug.common;

public final class AdfDebuggerElementAttributes {
  public static final String CHANGED_VALUE = "CHANGED_VALUE";
  public static final String CURRENT_SELECTION = "CURRENT_SELECTION";
  public static final String DEFERRED_VALUE = "DEFERRED_VALUE";
  public static final String CONTEXT_NOT_AVAILABLE = "CONTEXT_NOT_AVAILABLE";
}
