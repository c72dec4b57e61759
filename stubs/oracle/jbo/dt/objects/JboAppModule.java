// Stand-in for the IDE's JboAppModule: an application module.
package oracle.jbo.dt.objects;

import java.net.URL;

public class JboAppModule extends JboBaseObject {
  public JboAppModule(String name, URL xmlFileURL) {
    super(name, xmlFileURL);
  }
}
