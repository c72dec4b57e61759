// Stand-in for the IDE's DefaultElement: a labelled element with attributes and the children
// the host adds; it has no long label (value) of its own.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

public class DefaultElement implements Element {
  public DefaultElement() {
  }

  public DefaultElement(String shortLabel) {
    _shortLabel = shortLabel;
  }

  public String getShortLabel() {
    return _shortLabel;
  }

  public String getLongLabel() {
    return null;
  }

  public Icon getIcon() {
    return null;
  }

  public Attributes getAttributes() {
    return _attributes;
  }

  public Iterator<Element> getChildren() {
    return _children.iterator();
  }

  public boolean mayHaveChildren() {
    return !_children.isEmpty();
  }

  public Object getData() {
    return this;
  }

  public void add(Element child) {
    _children.add(child);
  }

  private String _shortLabel;
  private final Attributes _attributes = new Attributes();
  private final List<Element> _children = new ArrayList<Element>();
}
