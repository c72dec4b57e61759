// Stand-in for the IDE's StructureContentControls: the structure tree's controls, handed to
// providers.
package oracle.adfdt.debug.structure;

public class StructureContentControls {
}
