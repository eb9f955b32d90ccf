/*
 * Registers the view model with Hilt in two parts. A key is contributed to the key set in the
 * activity-retained component, and a binding goes into the view model map in the view model
 * component, keyed by the class's full name. Hilt's factory needs both to build the class.
 */
package com.prisavia.location.module.permission;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PermissionSettingViewModel.class)
public final class PermissionSettingViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return Codec.encodePair("", "");
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.permission.PermissionSettingViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PermissionSettingViewModel viewModel);
  }
}
