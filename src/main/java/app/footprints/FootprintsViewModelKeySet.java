/*
 * Dagger factory for the view-model key contributed by FootprintsHiltModule.ViewModelKeyModule. It
 * holds no state, so one shared instance from InstanceHolder serves every create call, and each
 * get delegates to the module method.
 */
package app.footprints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FootprintsViewModelKeySet implements Factory<String> {

  @Override
  public String get() {
    return provideKeySet();
  }

  public static FootprintsViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // Throws if the module method returns null, as a @Provides method without @Nullable must not.
    return Preconditions.checkNotNullFromProvides(FootprintsHiltModule.ViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Holder idiom: INSTANCE is created when InstanceHolder is first loaded.
   */
  public static final class InstanceHolder {
    public static final FootprintsViewModelKeySet INSTANCE = new FootprintsViewModelKeySet();

    public static FootprintsViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
