// Stand-in for the IDE's BindingContainerXmlNode: a page definition file of a project.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

public class BindingContainerXmlNode {
  public BindingContainerXmlNode(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  private final URL _url;
}
