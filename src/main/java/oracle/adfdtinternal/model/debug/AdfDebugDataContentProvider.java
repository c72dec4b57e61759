/*
 * Builds child rows for the debug data panel from debuggee objects. The children of a decorated
 * entry come from one of two sources: evaluating the entry's command in the debuggee through
 * evaluateDebuggeeData, or the child data the entry already carries. Each result is wrapped in a
 * decorator and tagged with changed, current-row and deferred attributes for rendering.
 * evaluateDebuggeeData always runs two class-lookup expressions before the requested one, in the
 * same context. Subclasses decide when these helpers apply and can expose the shared type column
 * through ADDITIONAL_COLUMNS.
 */
package oracle.adfdtinternal.model.debug;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.debug.common.AdfDebuggerElementAttributes;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DefaultDataContentProvider;
import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;

/**
 * ApplicationDefinition and Binding Container data in data mode have similar 
 * content. Implement common functionality in this abstract class.
 *
 */
public abstract class AdfDebugDataContentProvider extends DefaultDataContentProvider {
  /**
   * Returns the children of the AdfDebuggeeDataDecorator.
   */
  protected List<Element> getAdfDebuggeeDataChildren(AdfDebuggeeDataDecorator entry,
                                                     DebuggerEvaluator evaluator) {
    // The two sources below never both contribute. When a command exists and is not deferred, the
    // decorator's getChildrenData returns null, so only the evaluated children are used; otherwise
    // only the carried child data is used.
    List<Element> children = new ArrayList<Element>();
    String debugDetailCommand = entry.getEvaluationCommand();
    //check if there is command to evaluate
    if (debugDetailCommand != null && !entry.isDelayEvaluation()) { 
      //value is immediately available
      DebuggeeData context = entry.getEvaluationContext();
      // A deferred entry skips this step; its command is evaluated later by the decorator, when
      // its long label is read.
      children.addAll(evaluateChildrenData(evaluator, 
                                           debugDetailCommand, 
                                           context));
    }
    
    //use data already obtained from application
    List<? extends DebuggeeData> dcList = entry.getChildrenData();
    // Null means the entry carries no data, so the list holds only the evaluated children, or
    // nothing at all.
    if (dcList != null) {
      for (DebuggeeData data : dcList) {
        children.add(getDataDecorator(data, evaluator));
      }
    }
    return children;
  }


  /**
   * Evaluates the command and wraps the children of the result; a null result gives an empty list
   * rather than null.
   */
  private List<Element> evaluateChildrenData(DebuggerEvaluator evaluator,
                                             String command,
                                             DebuggeeData context) {
        List<Element> children = new ArrayList<Element>();
        DebuggeeData debuggeeData = 
          evaluateDebuggeeData(evaluator, command, context);
        if (debuggeeData != null) {
          // The result may be a wrapper whose mDebugData field holds the real node; when that
          // field is absent, the result's own children are used.
          DebuggeeData debugData = 
            debuggeeData.getField("mDebugData");
          if (debugData != null) {
            //if debug data field is valid, use it, otherwise use the 
            //debuggee data directly
            debuggeeData = debugData;
          }

          List<? extends DebuggeeData> childrenData = debuggeeData.getChildren();
          if (childrenData != null) {
            for (DebuggeeData data : childrenData) {
              children.add(getDataDecorator(data, evaluator));
            }
          }
        }
        return children;
    }
  
    /**
     * The attribute flags reflect the decorator state at creation time only; for example, a
     * deferred flag later cleared by getLongLabel leaves the DEFERRED_VALUE attribute in place.
     */
    private AdfDebuggeeDataDecorator getDataDecorator(DebuggeeData data, 
                                                      DebuggerEvaluator evaluator) {
       AdfDebuggeeDataDecorator decorator = 
          new AdfDebuggeeDataDecorator(data, evaluator);
        Attributes decoratorAttributes = decorator.getAttributes();
        if (decorator.isChanged()) {
          decoratorAttributes.set(AdfDebuggerElementAttributes.CHANGED_VALUE);
        }
        if (decorator.isCurrentRow()) {
          decoratorAttributes.set(AdfDebuggerElementAttributes.CURRENT_SELECTION);
        }
        if (decorator.isDelayEvaluation()) {
          decoratorAttributes.set(AdfDebuggerElementAttributes.DEFERRED_VALUE);
        }
        return decorator;
    }

    protected DebuggeeData evaluateDebuggeeData(DebuggerEvaluator evaluator, 
                                         String expression, 
                                          DebuggeeData context) {
        // The two lookup expressions are evaluated first and their results are discarded; only the
        // value of the requested expression is returned, and it may be null.
        List<String> expressions = new ArrayList<String>();
        expressions.add(LOAD_DEBUGGEE_UTILS);
        expressions.add(LOAD_DEBUG_DETAIL_CONTEXT);
        evaluator.evaluate(expressions, context);
        return evaluator.evaluate(expression, context);
    }

  /**
   * The base class offers no extra columns; subclasses return ADDITIONAL_COLUMNS for the structure
   * elements they handle.
   */
  @Override
  public List<DataColumn> getAdditionalColumns(Element structureElement, 
                                               Context context,
                                               DebuggerEvaluator evaluator) {
      return NO_ADDITIONAL_COLUMNS;
  }
  
  /**
   * locatable entity for showing shortLabel and longLabel
   */
  protected class LocatableEntry extends DefaultElement implements Locatable {
    public LocatableEntry() {
      super();
    }
    
    /**
     * Delegates with a null value, so getLongLabel falls back to the inherited long label.
     */
    public LocatableEntry(String name, String iconName, URL url) {
      this(name, null, iconName, url);
    }
    
    public LocatableEntry(String name, 
                          String value, 
                          String iconName, 
                          URL url) {
      _name = name;
      _value = value;
      _iconName = iconName;
      _url = url;
    }
    
    public void setShortLabel(String name) {
      _name = name;
    }
    
    @Override
    public String getShortLabel() {
      return _name;
    }
    
    public String getLongLabel() {
      return _value != null ? _value : super.getLongLabel();
    }
    
    @Override
    public void setURL(URL url) {
      _url = url;
    }
    
    @Override
    public URL getURL() {
      return _url;
    }
    
    public void setValue(String value) {
      _value = value;
    }
    
    
    /**
     * The icon is looked up from its stored name on every call; the no-argument constructor leaves
     * that name null.
     */
    public Icon getIcon() {
      return OracleIcons.getIcon(_iconName); 
    }
    
    private String _name;
    private String _value;
    private String _iconName;
    private URL _url;
  }
  
    /**
     * A single type column instance is shared by every provider that returns ADDITIONAL_COLUMNS,
     * and the list wrapping it is immutable.
     */
    private static final DataColumn DATA_TYPE_COLUMN = new AdfDataTypeColumn();
    protected static final List<DataColumn> ADDITIONAL_COLUMNS =
      Collections.singletonList(DATA_TYPE_COLUMN);
    
    /**
     * These expressions are evaluated in the debuggee by evaluateDebuggeeData ahead of every
     * requested expression.
     */
    private final static String LOAD_DEBUGGEE_UTILS = 
    "oracle.adf.share.common.ClassUtils.forName(\"oracle.adfinternal.model.debug.DebuggeeUtils\")";
    private final static String LOAD_DEBUG_DETAIL_CONTEXT = 
    "oracle.adf.share.common.ClassUtils.forName(\"oracle.adfinternal.model.debug.AdfDebugDetailContext\")";
   
}
