// Stand-in for the IDE's DebuggeeDataDecorator: a data panel row for a debuggee object, whose
// children are rows for the object's children.
package oracle.adfdt.debug.common;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.runner.DebuggeeData;

public class DebuggeeDataDecorator extends DefaultElement implements Locatable {
  public static final List<Element> NO_CHILDREN = Collections.emptyList();

  public DebuggeeDataDecorator(String name, Icon icon, DebuggeeData debugObject) {
    super(name);
    _icon = icon;
    _debugObject = debugObject;
  }

  public String getLongLabel() {
    return DebuggerEvaluatorUtils.evaluateString(_debugObject);
  }

  public Icon getIcon() {
    return _icon;
  }

  public Iterator<Element> getChildren() {
    List<Element> children = new ArrayList<Element>();
    if (_debugObject != null) {
      for (DebuggeeData child : _debugObject.getChildren()) {
        children.add(new DebuggeeDataDecorator(DebuggerEvaluatorUtils.evaluateString(child), null, child));
      }
    }
    return children.iterator();
  }

  public boolean mayHaveChildren() {
    return _debugObject != null && !_debugObject.getChildren().isEmpty();
  }

  public DebuggeeData asDebuggeeData() {
    return _debugObject;
  }

  public URL getURL() {
    return _url;
  }

  public void setURL(URL url) {
    _url = url;
  }

  private final Icon _icon;
  private final DebuggeeData _debugObject;
  private URL _url;
}
