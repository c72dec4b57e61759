// Stand-in for the IDE's JboEntity: an entity object.
package oracle.jbo.dt.objects;

import java.net.URL;

public class JboEntity extends JboBaseObject {
  public JboEntity(String name, URL xmlFileURL) {
    super(name, xmlFileURL);
  }
}
