// Stand-in for the IDE's Attributes: the flags set on an element.
package oracle.ide.model;

import java.util.Set;
import java.util.TreeSet;

public class Attributes {
  public void set(String attribute) {
    _set.add(attribute);
  }

  public boolean isSet(String attribute) {
    return _set.contains(attribute);
  }

  public String toString() {
    return _set.toString();
  }

  private final Set<String> _set = new TreeSet<String>();
}
