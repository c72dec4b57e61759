/*
 * When the IDE initializes this add-in, it registers the binding-container and application-data
 * providers with the data panel manager. It also registers the application-data structure provider
 * with the structure manager, placed ahead of the page-flow stack provider.
 */
package oracle.adfdtinternal.model.debug;

import oracle.adfdt.controller.adfc.debug.pageflowstack.PageFlowStackStructureContentProvider;
import oracle.adfdt.debug.data.DataContentManager;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.ide.Addin;

/**
 * Registering BindingContainerDataContentProvider and 
 * ApplicationDataContentProvider, which are for showing binding container 
 * and application data in the Debug Data panel.
 * 
 */
public class AdfmDebugAddin implements Addin {
    public AdfmDebugAddin() {
    }
    
    public void initialize() {
      DataContentManager dataContentManager = 
        DataContentManager.getInstance();
      dataContentManager.registerContentProvider(new BindingContainerDataContentProvider());
      dataContentManager.registerContentProvider(new ApplicationDataContentProvider());
      StructureContentManager structureContentManager = 
       StructureContentManager.getInstance();
      // Inserted before the page-flow stack provider in the structure manager's provider order,
      // rather than appended at the end.
      structureContentManager.registerContentProviderBefore(PageFlowStackStructureContentProvider.getInstance(),
                                                            new AppDataStructureContentProvider());
    }
}
