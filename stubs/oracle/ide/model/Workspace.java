// Stand-in for the IDE's Workspace: the projects that are open.
package oracle.ide.model;

import java.util.Arrays;
import java.util.List;

public class Workspace {
  public Workspace(Project... projects) {
    _projects = Arrays.asList(projects);
  }

  public List<Project> projects() {
    return _projects;
  }

  private final List<Project> _projects;
}
