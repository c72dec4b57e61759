// Stand-in for the IDE's DataRootElement: the root of the data panel's rows.
package oracle.adfdt.debug.data;

import oracle.ide.model.DefaultElement;

public class DataRootElement extends DefaultElement {
}
