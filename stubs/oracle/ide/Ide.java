// Stand-in for the IDE's Ide: the active workspace and project, as the host sets them.
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class Ide {
  public static Workspace getActiveWorkspace() {
    return _workspace;
  }

  public static Project getActiveProject() {
    return _project;
  }

  public static void setActive(Workspace workspace, Project project) {
    _workspace = workspace;
    _project = project;
  }

  private static Workspace _workspace;
  private static Project _project;
}
