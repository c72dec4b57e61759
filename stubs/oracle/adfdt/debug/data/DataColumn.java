// Stand-in for the IDE's DataColumn: a column of the data panel, with a cell for each row.
package oracle.adfdt.debug.data;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

public interface DataColumn {
  String getName();

  Object getValue(Element dataElement, Context context, DebuggerEvaluator evaluator);
}
