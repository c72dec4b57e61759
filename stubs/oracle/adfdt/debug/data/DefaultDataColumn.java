// Stand-in for the IDE's DefaultDataColumn: the base of a data panel column.
package oracle.adfdt.debug.data;

public abstract class DefaultDataColumn implements DataColumn {
}
