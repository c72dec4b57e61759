/*
 * Adds one application-data node to the debugger structure tree. The node goes beneath each view
 * port node, and beneath context nodes when a context flag is set. ApplicationDataContentProvider
 * later fills that node's rows.
 */
package oracle.adfdtinternal.model.debug;

import java.util.Collections;
import java.util.List;

import oracle.adf.share.dt.debug.AdfContextElement;
import oracle.adfdt.controller.adfc.debug.viewporthierarchy.ViewPortElement;
import oracle.adfdt.debug.common.AdfDebuggerElementAttributes;
import oracle.adfdt.debug.structure.DefaultStructureContentProvider;
import oracle.adfdt.debug.structure.StructureContentControls;
import oracle.adfdt.model.debug.structure.ApplicationDataElement;
import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * This class is used to provide application data nodes under ViewPortNode.
 *
 */
public class AppDataStructureContentProvider extends DefaultStructureContentProvider {
   public List<Element> appendChildren(StructureContentControls controls, 
                                       Element parentElement, Context context, 
                                       DebuggerEvaluator evaluator) {
       
        // The new node keeps the view port as its parent, which ApplicationDataContentProvider
        // reads to get the data control frame name.
        if (parentElement instanceof ViewPortElement) {
            ViewPortElement viewPortElement = (ViewPortElement)parentElement;
            ApplicationDataElement appDataElement= 
              new ApplicationDataElement(viewPortElement);
            Attributes viewPortElementAttributes = viewPortElement.getAttributes();
            // Copying the context-not-available flag lets the child be rendered the same way as
            // its unavailable parent.
            if (viewPortElementAttributes.isSet(AdfDebuggerElementAttributes.CONTEXT_NOT_AVAILABLE)) {
              Attributes appDataElementAttributes = appDataElement.getAttributes();
              appDataElementAttributes.set(AdfDebuggerElementAttributes.CONTEXT_NOT_AVAILABLE);
            }
            
            return Collections.singletonList(appDataElement);
        }
        else if (parentElement instanceof AdfContextElement && 
          context.getBoolean("oracle.bc4j.tester.isRunning")) {
          ApplicationDataElement appDataElement= 
            new ApplicationDataElement(null);
          return Collections.singletonList(appDataElement);
        }
        
        // Every other kind of parent gets the shared empty list.
        return NO_CHILDREN;
    }

}
