// Stand-in for the IDE's DebuggeeData: a value read from the program being debugged, with its
// named fields and its children, as the host puts them in.
package oracle.ide.runner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebuggeeData {
  public DebuggeeData(Object value) {
    _value = value;
  }

  public Object getValue() {
    return _value;
  }

  /**
   * Returns null when the field is absent.
   */
  public DebuggeeData getField(String name) {
    return _fields.get(name);
  }

  public List<DebuggeeData> getChildren() {
    return _children;
  }

  /**
   * Sets a field to the given data, or to a new data holding the given value.
   */
  public DebuggeeData setField(String name, Object value) {
    _fields.put(name, value instanceof DebuggeeData ? (DebuggeeData)value : new DebuggeeData(value));
    return this;
  }

  public DebuggeeData addChild(DebuggeeData child) {
    _children.add(child);
    return this;
  }

  private final Object _value;
  private final Map<String, DebuggeeData> _fields = new HashMap<String, DebuggeeData>();
  private final List<DebuggeeData> _children = new ArrayList<DebuggeeData>();
}
