// Stand-in for the IDE's DefaultDisplayable: a cell's label, tooltip and icon.
package oracle.ide.model;

import javax.swing.Icon;

public abstract class DefaultDisplayable {
  public abstract String getShortLabel();

  public abstract String getToolTipText();

  public abstract Icon getIcon();
}
