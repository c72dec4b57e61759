// Stand-in for the IDE's AdfContextElement: the context node of the structure tree.
package oracle.adf.share.dt.debug;

import oracle.ide.model.DefaultElement;

public class AdfContextElement extends DefaultElement {
  public AdfContextElement() {
    super("ADF Context");
  }
}
