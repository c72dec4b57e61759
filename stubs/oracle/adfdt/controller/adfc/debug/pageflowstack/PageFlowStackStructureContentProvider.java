// Stand-in for the IDE's PageFlowStackStructureContentProvider: the host's own structure
// provider, which the add-in's provider goes before; it appends nothing here.
package oracle.adfdt.controller.adfc.debug.pageflowstack;

import oracle.adfdt.debug.structure.DefaultStructureContentProvider;

public class PageFlowStackStructureContentProvider extends DefaultStructureContentProvider {
  public static PageFlowStackStructureContentProvider getInstance() {
    return _instance;
  }

  private static final PageFlowStackStructureContentProvider _instance =
    new PageFlowStackStructureContentProvider();
}
