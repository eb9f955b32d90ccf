/*
 * Registers DealViewModel with Hilt in two components. The binding module puts the view model into
 * the ViewModel map of the ViewModelComponent, under its fully qualified class name. The key
 * module contributes a Codec-produced string to the key set in the ActivityRetainedComponent.
 */
package com.prisavia.location.module.message.deal;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = DealViewModel.class
)
public final class DealViewModelModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DealViewModelBindingModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.message.deal.DealViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bind(DealViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // DealViewModelKeySetFactory reads this value through provide and rejects a null result.
      return Codec.encodePair("", "");
    }
  }
}
