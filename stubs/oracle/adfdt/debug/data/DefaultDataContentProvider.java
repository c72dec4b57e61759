// Stand-in for the IDE's DefaultDataContentProvider: appends rows to the data panel for the
// selected structure node; by default no value column and no additional columns.
package oracle.adfdt.debug.data;

import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

public abstract class DefaultDataContentProvider {
  public static final List<DataColumn> NO_ADDITIONAL_COLUMNS = Collections.emptyList();

  public abstract List<Element> appendChildren(DataContentControls controls, Element structureElement,
                                               Element parentElement, Context context,
                                               DebuggerEvaluator evaluator);

  public boolean includeValueColumn(Element structureElement, Context context,
                                    DebuggerEvaluator evaluator) {
    return false;
  }

  public List<DataColumn> getAdditionalColumns(Element structureElement, Context context,
                                               DebuggerEvaluator evaluator) {
    return NO_ADDITIONAL_COLUMNS;
  }
}
