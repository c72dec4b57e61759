// Stand-in for the IDE's Project: the lookups below key what the host puts in by project.
package oracle.ide.model;

public class Project {
}
