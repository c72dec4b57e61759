// Stand-in for the IDE's NodeManager: finds the page definition node that the host put in a
// project under a name, null for none.
package oracle.adfdtinternal.model.ide.managers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.model.Project;

public final class NodeManager {
  public static NodeManager getInstance() {
    return _instance;
  }

  public BindingContainerXmlNode findPageDefinitionNode(Project project, String name) {
    return _nodes.get(Arrays.asList(project, name));
  }

  public void addPageDefinitionNode(Project project, String name, BindingContainerXmlNode node) {
    _nodes.put(Arrays.asList(project, name), node);
  }

  private static final NodeManager _instance = new NodeManager();
  private final Map<List<Object>, BindingContainerXmlNode> _nodes =
    new HashMap<List<Object>, BindingContainerXmlNode>();
}
