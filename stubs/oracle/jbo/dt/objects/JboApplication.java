// Stand-in for the IDE's JboApplication: a project's business components, found by name.
package oracle.jbo.dt.objects;

import java.util.HashMap;
import java.util.Map;

public class JboApplication {
  public JboNamedObject findObjectByName(String name) {
    return _objects.get(name);
  }

  public void add(JboNamedObject object) {
    _objects.put(object.getName(), object);
  }

  private final Map<String, JboNamedObject> _objects = new HashMap<String, JboNamedObject>();
}
