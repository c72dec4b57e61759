// Stand-in for the IDE's DataContentControls: the data panel's controls, handed to providers.
package oracle.adfdt.debug.data;

public class DataContentControls {
}
