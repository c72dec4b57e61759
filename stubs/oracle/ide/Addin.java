// Stand-in for the IDE's Addin: what the IDE starts when it loads an add-in.
package oracle.ide;

public interface Addin {
  void initialize();
}
