/*
 * Hilt modules that register FootprintsViewModel. One binds it into the view-model map that Hilt's
 * view-model factory reads, keyed by the view model's class name. The other adds a key to the key
 * set, which tells the factory which view models it may create.
 */
package app.footprints;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import codec.StringCodec;

import com.prisavia.location.module.footprints.FootprintsViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FootprintsViewModel.class)
public final class FootprintsHiltModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.footprints.FootprintsViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FootprintsViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return StringCodec.decode("", "");
    }
  }
}
