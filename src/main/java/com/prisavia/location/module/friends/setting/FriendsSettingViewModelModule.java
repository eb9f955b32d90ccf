/*
 * Registers FriendsSettingViewModel with Hilt's view model support. One module binds the view
 * model into the ViewModel map under its class name. The other contributes a key string to the key
 * set that Hilt's view model factory consults.
 */
package com.prisavia.location.module.friends.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import app.di.Codec;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = FriendsSettingViewModel.class)
public final class FriendsSettingViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @IntoMap
    @StringKey("com.prisavia.location.module.friends.setting.FriendsSettingViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FriendsSettingViewModel viewModel);
  }

  /**
   * Installed in the activity-retained component so the key set is available where that factory is
   * built.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return Codec.encodePair("", "");
    }
  }
}
