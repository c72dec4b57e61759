// Stand-in for the IDE's StructureContentManager: the structure providers registered, in order.
package oracle.adfdt.debug.structure;

import java.util.ArrayList;
import java.util.List;

public final class StructureContentManager {
  public static StructureContentManager getInstance() {
    return _instance;
  }

  public void registerContentProvider(DefaultStructureContentProvider provider) {
    _providers.add(provider);
  }

  /**
   * Inserts the provider before the existing one.
   */
  public void registerContentProviderBefore(DefaultStructureContentProvider existing,
                                            DefaultStructureContentProvider provider) {
    _providers.add(_providers.indexOf(existing), provider);
  }

  public List<DefaultStructureContentProvider> getContentProviders() {
    return _providers;
  }

  private static final StructureContentManager _instance = new StructureContentManager();
  private final List<DefaultStructureContentProvider> _providers =
    new ArrayList<DefaultStructureContentProvider>();
}
