/*
 * Registers BrowserViewModel with Hilt in two parts. ViewModelBindsModule binds it into the
 * view-model map under its class-name key inside ViewModelComponent. ViewModelKeyModule adds a key
 * string to the key set inside ActivityRetainedComponent. Hilt's view-model factory consults that
 * set when deciding whether it creates a requested view model.
 */
package com.prisavia.location.module.browser;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = BrowserViewModel.class)
public final class BrowserViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    @IntoMap
    @StringKey("com.prisavia.location.module.browser.BrowserViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BrowserViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // The string returned here is what Hilt looks up in the map, so it has to name the same view
      // model as the @StringKey above.
      return Codec.decode("", "");
    }
  }
}
