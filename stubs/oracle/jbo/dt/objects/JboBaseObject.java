// Stand-in for the IDE's JboBaseObject: a business component defined in an XML file.
package oracle.jbo.dt.objects;

import java.net.URL;

public class JboBaseObject extends JboNamedObject {
  public JboBaseObject(String name, URL xmlFileURL) {
    super(name);
    _xmlFileURL = xmlFileURL;
  }

  public URL getXMLFileURL() {
    return _xmlFileURL;
  }

  private final URL _xmlFileURL;
}
