/*
 * English resource variant that inherits everything from AdfmDebugResource unchanged.
 */
package oracle.adfdtinternal.model.debug;

public class AdfmDebugResource_en extends AdfmDebugResource {
    public AdfmDebugResource_en() {
    }
}
