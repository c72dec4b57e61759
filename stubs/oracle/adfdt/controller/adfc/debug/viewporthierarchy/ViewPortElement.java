// Stand-in for the IDE's ViewPortElement: a view port node of the debugger's structure tree.
package oracle.adfdt.controller.adfc.debug.viewporthierarchy;

import oracle.ide.model.DefaultElement;

public class ViewPortElement extends DefaultElement {
  public ViewPortElement(String name, String dataControlFrameName) {
    super(name);
    _dataControlFrameName = dataControlFrameName;
  }

  public String getDataControlFrameName() {
    return _dataControlFrameName;
  }

  private final String _dataControlFrameName;
}
