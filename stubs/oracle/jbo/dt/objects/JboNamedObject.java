// Stand-in for the IDE's JboNamedObject: a business component with a name.
package oracle.jbo.dt.objects;

public class JboNamedObject {
  public JboNamedObject(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  private final String _name;
}
