// Stand-in for the IDE's JboView: a view object.
package oracle.jbo.dt.objects;

import java.net.URL;

public class JboView extends JboBaseObject {
  public JboView(String name, URL xmlFileURL) {
    super(name, xmlFileURL);
  }
}
