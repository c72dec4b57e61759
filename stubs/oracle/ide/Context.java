// Stand-in for the IDE's Context: the debugger's context, holding the flags the host sets.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

public class Context {
  public boolean getBoolean(String key) {
    return Boolean.TRUE.equals(_properties.get(key));
  }

  public void setBoolean(String key, boolean value) {
    _properties.put(key, value);
  }

  private final Map<String, Boolean> _properties = new HashMap<String, Boolean>();
}
