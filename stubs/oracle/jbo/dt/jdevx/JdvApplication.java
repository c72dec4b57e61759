// Stand-in for the IDE's JdvApplication: finds the business components application that the
// host put in a project, null for none.
package oracle.jbo.dt.jdevx;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboApplication;

public final class JdvApplication {
  public static JboApplication findApplicationInstance(Project project) {
    return _applications.get(project);
  }

  public static void setApplicationInstance(Project project, JboApplication application) {
    _applications.put(project, application);
  }

  private static final Map<Project, JboApplication> _applications = new HashMap<Project, JboApplication>();
}
