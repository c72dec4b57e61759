/*
 * Fills the data panel rows for application-data structure nodes. At the root level it builds a
 * debuggee expression from the view port's data control frame name, evaluates it, and wraps each
 * child of the returned mDebugData as a row. Below the root it delegates to the shared child logic
 * in AdfDebugDataContentProvider. For the same nodes it also turns on the value column and the
 * extra type column.
 */
package oracle.adfdtinternal.model.debug;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.debug.viewporthierarchy.ViewPortElement;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DataContentControls;
import oracle.adfdt.debug.data.DataRootElement;
import oracle.adfdt.model.debug.structure.ApplicationDataElement;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Content provider for showing application data in the Debug Data panel.
 *
 */
public class ApplicationDataContentProvider extends AdfDebugDataContentProvider {
  
  /**
   * {0} is replaced by the frame name, so frame "f1" gives a call with the argument "f1".
   */
  private static final String GET_DEBUG_DETAIL = 
    "oracle.adfinternal.model.debug.DebuggeeUtils.getApplicationDataDebugDetails(\"{0}\")";
    
    public ApplicationDataContentProvider() {
    }
  
    @Override
    public List<Element> appendChildren(DataContentControls controls, 
                                        Element structureElement, 
                                        Element parentElement,
                                        Context context,
                                        DebuggerEvaluator evaluator) {
      List<Element> children = new ArrayList<Element>();
      if (structureElement instanceof ApplicationDataElement) {
        if (parentElement instanceof DataRootElement) {
          //ViewPortElement is parent of ApplicationDataElement
          ApplicationDataElement ace = 
            (ApplicationDataElement)structureElement;
          // Stays empty when the node has no view port parent, as with nodes created for the
          // context element.
          String dcFrameName = "";
          Element structureParentElement = ace.getParentElement();
          if (structureParentElement instanceof ViewPortElement) {
            ViewPortElement vpe = (ViewPortElement)structureParentElement;
            dcFrameName = vpe.getDataControlFrameName();
          }
          
          // Evaluated with a null context, whereas deeper levels pass the entry's own evaluation
          // context.
          DebuggeeData debuggeeData =  evaluateDebuggeeData( evaluator, 
                                             MessageFormat.format(GET_DEBUG_DETAIL, dcFrameName),
                                             null);
        
          if (debuggeeData != null) {
            DebuggeeData debugData = 
              debuggeeData.getField("mDebugData");
            if (debugData != null) {
              for (DebuggeeData data : debugData.getChildren()) {
                // Top-level rows are wrapped directly, so unlike deeper rows they get no changed,
                // current-row or deferred attributes.
                children.add(new AdfDebuggeeDataDecorator(data, evaluator));
              }
            }
          }
        }
        else if (parentElement instanceof AdfDebuggeeDataDecorator) {
          children.addAll(getAdfDebuggeeDataChildren((AdfDebuggeeDataDecorator) parentElement, 
                                                     evaluator));  
        }
      }
      
      // Other structure elements and parent types produce an empty list, not null.
      return children;
    }

    @Override
    public boolean includeValueColumn(Element structureElement, Context context, 
                                      DebuggerEvaluator evaluator) {
      // The value column appears only for application-data nodes.
      return structureElement instanceof ApplicationDataElement;
    }

    @Override
    public List<DataColumn> getAdditionalColumns(Element structureElement, 
                                                 Context context, 
                                                 DebuggerEvaluator evaluator) {
       // Adds the type column for application-data nodes; other elements get the base class's
       // empty list.
       if (structureElement instanceof ApplicationDataElement) {
         return ADDITIONAL_COLUMNS;
       }

       return super.getAdditionalColumns(structureElement, context, evaluator);
     }
 }
