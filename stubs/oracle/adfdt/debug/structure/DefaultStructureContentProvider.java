// Stand-in for the IDE's DefaultStructureContentProvider: appends nodes to the debugger's
// structure tree; by default none.
package oracle.adfdt.debug.structure;

import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

public class DefaultStructureContentProvider {
  public static final List<Element> NO_CHILDREN = Collections.emptyList();

  public List<Element> appendChildren(StructureContentControls controls, Element parentElement,
                                      Context context, DebuggerEvaluator evaluator) {
    return NO_CHILDREN;
  }
}
