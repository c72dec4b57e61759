// Stand-in for the IDE's AdfcConfigNode: a task flow configuration file of a project.
package oracle.adfdt.controller.adfc.source.navigator;

import java.net.URL;

public class AdfcConfigNode {
  public AdfcConfigNode(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  private final URL _url;
}
