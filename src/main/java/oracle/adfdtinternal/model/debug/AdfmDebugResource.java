/*
 * Supplies an empty key table, so keys resolve only from locale bundles layered over this base.
 */
package oracle.adfdtinternal.model.debug;

import java.util.ListResourceBundle;

/**
 * Base resources of the add-in.
 */
public class AdfmDebugResource extends ListResourceBundle {
    public AdfmDebugResource() {
    }

    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
