// Stand-in for the IDE's ApplicationDataElement: the application data node of the structure
// tree, under its view port, or under no view port (null).
package oracle.adfdt.model.debug.structure;

import oracle.adfdt.controller.adfc.debug.viewporthierarchy.ViewPortElement;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;

public class ApplicationDataElement extends DefaultElement {
  public ApplicationDataElement(ViewPortElement parentElement) {
    super("Application Data");
    _parentElement = parentElement;
  }

  public Element getParentElement() {
    return _parentElement;
  }

  private final Element _parentElement;
}
