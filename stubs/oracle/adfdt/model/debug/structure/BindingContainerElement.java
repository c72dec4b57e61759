// Stand-in for the IDE's BindingContainerElement: a binding container node of the structure
// tree, with its debuggee data, its page definition file and its debug context (null for none).
package oracle.adfdt.model.debug.structure;

import java.net.URL;

import oracle.ide.model.DefaultElement;
import oracle.ide.runner.DebuggeeData;

public class BindingContainerElement extends DefaultElement {
  public BindingContainerElement(String name, DebuggeeData data, URL url, DebuggeeData bcDebugContext) {
    super(name);
    _data = data;
    _url = url;
    _bcDebugContext = bcDebugContext;
  }

  public DebuggeeData asDebuggeeData() {
    return _data;
  }

  public URL getURL() {
    return _url;
  }

  public DebuggeeData getBCDebugContext() {
    return _bcDebugContext;
  }

  private final DebuggeeData _data;
  private final URL _url;
  private final DebuggeeData _bcDebugContext;
}
