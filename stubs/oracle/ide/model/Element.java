// Stand-in for the IDE's Element: every node of the structure tree and row of the data panel.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
  String getShortLabel();

  String getLongLabel();

  Icon getIcon();

  Attributes getAttributes();

  Iterator<Element> getChildren();

  boolean mayHaveChildren();

  Object getData();
}
