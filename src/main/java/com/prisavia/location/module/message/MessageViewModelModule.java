/*
 * Registers MessageViewModel with Hilt in two components. The binding module places the view model
 * into the ViewModel map of the ViewModelComponent, keyed by its class name. The key module adds a
 * Codec-produced string to the key set in the ActivityRetainedComponent.
 */
package com.prisavia.location.module.message;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MessageViewModel.class)
public final class MessageViewModelModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MessageViewModelBindingModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.message.MessageViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bind(MessageViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // MessageViewModelKeySetFactory reads this value through provide and rejects a null result.
      return Codec.encodePair("", "");
    }
  }
}
