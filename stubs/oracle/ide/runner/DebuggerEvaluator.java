// Stand-in for the IDE's DebuggerEvaluator: answers an expression, in its context, with the
// data the host gave for it (null for none), and records the expressions it was asked.
package oracle.ide.runner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebuggerEvaluator {
  public DebuggeeData evaluate(String expression, DebuggeeData context) {
    _asked.add(expression);
    return _answers.get(Arrays.asList(expression, context));
  }

  public List<DebuggeeData> evaluate(List<String> expressions, DebuggeeData context) {
    List<DebuggeeData> results = new ArrayList<DebuggeeData>();
    for (String expression : expressions) {
      results.add(evaluate(expression, context));
    }
    return results;
  }

  public void answer(String expression, DebuggeeData context, DebuggeeData result) {
    _answers.put(Arrays.asList(expression, context), result);
  }

  public List<String> getAskedExpressions() {
    return _asked;
  }

  private final Map<List<Object>, DebuggeeData> _answers = new HashMap<List<Object>, DebuggeeData>();
  private final List<String> _asked = new ArrayList<String>();
}
