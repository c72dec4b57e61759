// Stand-in for the IDE's DataContentManager: the data providers registered, in order.
package oracle.adfdt.debug.data;

import java.util.ArrayList;
import java.util.List;

public final class DataContentManager {
  public static DataContentManager getInstance() {
    return _instance;
  }

  public void registerContentProvider(DefaultDataContentProvider provider) {
    _providers.add(provider);
  }

  public List<DefaultDataContentProvider> getContentProviders() {
    return _providers;
  }

  private static final DataContentManager _instance = new DataContentManager();
  private final List<DefaultDataContentProvider> _providers = new ArrayList<DefaultDataContentProvider>();
}
