/*
 * Supplies the "Type" column of the debug data table, showing each decorated debuggee entry's
 * short type with its full type as the tooltip.
 */
package oracle.adfdtinternal.model.debug;

import javax.swing.Icon;

import oracle.adfdt.debug.data.DefaultDataColumn;
import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Shows data entry type column
 */
public class AdfDataTypeColumn extends DefaultDataColumn {
  @Override
  public String getName() {
      return "Type";
  }

  @Override
  public Object getValue(Element dataElement, Context context,
                         DebuggerEvaluator evaluator) {
    // Only decorated debuggee entries have a type, so any other element gets an empty cell. The
    // displayable is built on each call and reads the decorator live.
    if (dataElement instanceof AdfDebuggeeDataDecorator) {
      final AdfDebuggeeDataDecorator data = (AdfDebuggeeDataDecorator)dataElement;
      return new DefaultDisplayable() {
        @Override
        public String getShortLabel() {
          return data.getType();
        }
        @Override
        public String getToolTipText() {
          return data.getTypeTip();
        }
        @Override
        public Icon getIcon() {
          return null;
        }
      };
    }
    
     return "";
  } 
}
