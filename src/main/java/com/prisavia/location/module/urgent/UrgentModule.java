package com.prisavia.location.module.urgent;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import encoding.StringEncoder;

import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UrgentViewModel.class
)
public final class UrgentModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UrgentBindsModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.urgent.UrgentViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UrgentViewModel e);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UrgentKeyProvidesModule {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return StringEncoder.decrypt("", "");
    }
  }
}
