/*
 * Wraps a debuggee-side debug node for the data panel. The constructor copies the node's name,
 * icon, type, value, original value, flags and evaluation command out of named fields. When the
 * node names a definition object, the constructor also resolves it in the open workspace to a
 * source URL and, for business component objects, an icon. The long label is the value, evaluated
 * lazily from the command for deferred entries and annotated with the original value when there is
 * one. Children are exposed either through getChildrenData, which the content provider reads, or
 * through the inherited children of the wrapped debug object, and the flags decide which.
 */
package oracle.adfdtinternal.model.debug;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils;
import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;
import oracle.jbo.dt.jdevx.JdvApplication;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboBaseObject;
import oracle.jbo.dt.objects.JboEntity;
import oracle.jbo.dt.objects.JboNamedObject;
import oracle.jbo.dt.objects.JboView;

/**
 * Internal decorator for DebuggeeData
 *
 */
public class AdfDebuggeeDataDecorator extends DebuggeeDataDecorator {
  public AdfDebuggeeDataDecorator(DebuggeeData data, DebuggerEvaluator evaluator) {
    // The mIconName field is evaluated twice, once for the null test and once for the lookup. A
    // null name leaves the icon null, and mDebugObject becomes the wrapped object.
    super(DebuggerEvaluatorUtils.evaluateString(data.getField("mName")),
          DebuggerEvaluatorUtils.evaluateString(data.getField("mIconName")) != null ?
           OracleIcons.getIcon(DebuggerEvaluatorUtils.evaluateString(data.getField("mIconName"))) :
           null, 
          data.getField("mDebugObject"));
    this._evaluator = evaluator;
    this._type = DebuggerEvaluatorUtils.evaluateString(data.getField("mType"));
    this._typeTip = DebuggerEvaluatorUtils.evaluateString(data.getField("mFullType"));
    this._value = DebuggerEvaluatorUtils.evaluateString(data.getField("mValue"));
    this._origValue =  DebuggerEvaluatorUtils.evaluateString(data.getField("mOrigValue"));
    this._childrenData = data.getField("mChildren");
    this._evaluationCommand = DebuggerEvaluatorUtils.evaluateString(data.getField("mEvaluationCommand"));
    this._bCurrentRow = DebuggerEvaluatorUtils.evaluateBoolean(data.getField("bCurrentRow"));
    this._bUpdated = DebuggerEvaluatorUtils.evaluateBoolean(data.getField("bUpdated"));
    this._bDelayEvaluation = DebuggerEvaluatorUtils.evaluateBoolean(data.getField("bDelayEvaluation"));
    this._bDisplayDebugObjectAsChildren = 
      DebuggerEvaluatorUtils.evaluateBoolean(data.getField("bDisplayDebugObjectAsChildren"));

    // mDefObjectType selects how mDefObjectName is resolved: "JBO", "TF" or "PD". Any other value,
    // or null, leaves the URL and icon unset.
    this._evaluationContext = data.getField("mEvaluationContext");
    String defObjectType = 
      DebuggerEvaluatorUtils.evaluateString(data.getField("mDefObjectType"));
    if (defObjectType != null) {
      String defObjectName = 
        DebuggerEvaluatorUtils.evaluateString(data.getField("mDefObjectName"));
      if ("JBO".equals(defObjectType)) {
        setJboObject(defObjectName);
      }
      else if ("TF".equals(defObjectType)) {
        setTaskflowObject(defObjectName);
      }
      else if ("PD".equals(defObjectType)) {
        setPageDefObject(defObjectName);
      } 
    }   
  }
  
   /**
    * Searches the projects of the active workspace in order and stops at the first one whose
    * application finds a matching object; projects without an application instance are skipped.
    */
   private void setJboObject(String defObjectName) {
      Workspace wsp = Ide.getActiveWorkspace();
      JboBaseObject bcObject = null;
      //find object in each opened project
      for (Project prj : wsp.projects()) {
        JboApplication app = JdvApplication.findApplicationInstance(prj);
        JboNamedObject obj = 
          app != null ? app.findObjectByName(defObjectName) : null;
        if (obj != null && obj instanceof JboBaseObject) {
          bcObject = (JboBaseObject)obj;
          break;
        }
      }
      
      if (bcObject != null) {
        // The long label becomes the file name after the last slash; for example, the URL path
        // "/src/model/EmpView.xml" yields "EmpView.xml". Without a URL the label keeps the
        // evaluated value.
        URL url = bcObject.getXMLFileURL();
        if (url != null) {
          setURL(url);
          String path = url.getPath();
          setLongLabel(path.substring(path.lastIndexOf("/") + 1));
        }
        if (bcObject instanceof JboView) {
          _iconName = "viewObjectInstance.png";
        }
        else if (bcObject instanceof JboEntity) {
          _iconName =  "entityObject.png";
        }
        else if ((bcObject instanceof JboAppModule) && getIcon() == null) {
          _iconName =  "applicationModule.png";
        } 
      }
      
    }
  
    private void setTaskflowObject(String defObjectName) {
      Workspace wsp = Ide.getActiveWorkspace();
      // The name has the form file#taskflowId and is split at the first '#'; for example,
      // "flow.xml#main" gives file "flow.xml" and id "main". With no '#', or a '#' at position
      // zero, nothing is resolved.
      int index = defObjectName.indexOf('#');
      if (index > 0) {
        String fileName = defObjectName.substring(0, index);
        String taskflowId = defObjectName.substring(index + 1);
        for (Project prj : wsp.projects()) {
          AdfcConfigNode node = 
            AdfcProjectNodeUtils.getProjectNode(prj, fileName, taskflowId);
          if (node != null) {
            setURL(node.getURL());
            break;
          }
        }
      }
  }
  
  /**
   * Looks only in the active project, whereas the other two lookups scan every project in the
   * workspace.
   */
  private void setPageDefObject(String defObjectName) {
    BindingContainerXmlNode node = 
      NodeManager.getInstance().findPageDefinitionNode(Ide.getActiveProject(), 
                                                       defObjectName);
    if (node != null) {
      URL url = node.getURL();
      setURL(url);
      if (url != null) {
        String path = url.getPath();
        // Unlike setJboObject, this keeps the slash: the path "/pages/mainPageDef.xml" gives
        // "/mainPageDef.xml".
        _value = path != null ? path.substring(path.lastIndexOf("/")) : "";
      }
    } 
  }
  
  public void setLongLabel(String value) {
    _value = value;
  }
  
  /**
   * An entry counts as changed when an original value was reported or the update flag is set.
   */
  public boolean isChanged() {
    return _origValue != null || _bUpdated;
  }
  
  public boolean isCurrentRow() {
    return _bCurrentRow;
  }
  
  public boolean isDelayEvaluation() {
    return _bDelayEvaluation;
  }
  
  public String getShortLabel() { 
    // _shortLabel is null unless assigned, so the inherited label is used; a null result becomes
    // an empty string, so the cell never shows null.
    String label = _shortLabel;
    if (label == null) {
      label = super.getShortLabel();
    }
    
    if (label ==  null) {
      label = "";
    }
    
    return label;
  }
  
  public String getLongLabel() {
    // The deferred command runs once, on the first read. Clearing the flag stops later reads from
    // evaluating again and makes isDelayEvaluation report false from then on.
    if (_bDelayEvaluation && _evaluationCommand != null) {
      _value = 
          DebuggerEvaluatorUtils.evaluateString(_evaluator.evaluate(_evaluationCommand, _evaluationContext));
      _bDelayEvaluation = false; //already evaluated
    }
    
     // For example, value "5" with original "3" gives "5 (was: 3)"; a missing value shows as
     // "null".
     if (_origValue != null) {
       //display updated value and original value if updated
         return new StringBuffer(_value == null ? "null" : _value).
           append(" (was: ").append(_origValue == null ? "null" :_origValue).append(")").toString();
       }
    
    return _value == null ? "null" : _value; 
  }
  
  /**
   * Only the presence of carried child data counts here; children of the debug object itself are
   * not considered.
   */
  public boolean mayHaveChildren() {
    return _childrenData != null;
  }
      
  public Icon getIcon() {
    if (_iconName != null) {
      return OracleIcons.getIcon(_iconName);
    } 
    else {
      return super.getIcon();
    }
  }
  
  public String getType() {
    return _type;
  }
  
  public String getTypeTip() {
    return _typeTip;
  }
  
  public DebuggeeData getEvaluationContext() {
    return _evaluationContext;
  }
  
  public String getEvaluationCommand() {
    return _evaluationCommand;
  }

  /**
   * Use a different method to evaluate children so that we can choose
   * to only expose some of the debug object children.
   */
  @Override
  public Iterator<Element> getChildren() {
    // Returns no inherited children when the debug object is not meant to be shown as children. It
    // also returns none when the command path applies, because the content provider evaluates
    // those children itself.
    if (!_bDisplayDebugObjectAsChildren ||
        (!isDelayEvaluation() && getEvaluationCommand() != null)) {
      return NO_CHILDREN.iterator();
    }
    
    // Non-empty carried child data also suppresses the inherited children, because getChildrenData
    // already returns them and the provider adds them.
    if (_childrenData != null && _childrenData.getChildren() != null &&
      _childrenData.getChildren().size() != 0) {
      return NO_CHILDREN.iterator();
    }
    
    return  super.getChildren();
  }
  
  public List<? extends DebuggeeData> getChildrenData() {
    // Returning null here makes the content provider evaluate the command instead, so the two
    // sources never overlap.
    if (!isDelayEvaluation() && getEvaluationCommand() != null) {
      //use other way to get children
      return null;
    }
    
    
    // Carried child data takes priority over the debug object's own children; the latter are used
    // only when the display-as-children flag is set.
    if (_childrenData != null) {
      return _childrenData.getChildren();
    }
    else if (_bDisplayDebugObjectAsChildren) {
      //use the children of the debug object
      DebuggeeData debuggeeData = super.asDebuggeeData();
      if (debuggeeData != null) {
        return debuggeeData.getChildren();
      }
    }
    return null;
  }
  
  /**
   * These fields are package-private. _value can be replaced by setLongLabel, by the page
   * definition lookup and by deferred evaluation.
   */
  String _type;
  String _typeTip;
  String _value;
  String _origValue;
  DebuggeeData _childrenData;
  String _iconName = null;
  String _shortLabel = null;
  String _evaluationCommand = null;
  boolean _bCurrentRow = false;
  boolean _bUpdated = false;
  boolean _bDelayEvaluation = false;
  boolean _bDisplayDebugObjectAsChildren = false;
  DebuggerEvaluator _evaluator;
  DebuggeeData _evaluationContext;
}
