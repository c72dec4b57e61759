// Stand-in for the IDE's AdfcProjectNodeUtils: finds the task flow config node that the host
// put in a project for a file name and task flow id, null for none.
package oracle.adfdt.controller.adfc.source.navigator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;

public final class AdfcProjectNodeUtils {
  public static AdfcConfigNode getProjectNode(Project project, String fileName, String taskflowId) {
    return _nodes.get(Arrays.asList(project, fileName, taskflowId));
  }

  public static void addProjectNode(Project project, String fileName, String taskflowId,
                                    AdfcConfigNode node) {
    _nodes.put(Arrays.asList(project, fileName, taskflowId), node);
  }

  private static final Map<List<Object>, AdfcConfigNode> _nodes = new HashMap<List<Object>, AdfcConfigNode>();
}
