/*
 * Hilt modules that register UserFeedbackViewModel: one binds it into the Hilt view-model map, and
 * the other adds an entry to the view-model key set in the activity-retained component.
 */
package com.prisavia.location.module.feedback;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import app.di.Codec;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = UserFeedbackViewModel.class)
public final class UserFeedbackModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelFactoryModule {
    /**
     * The map key is the fully qualified class name, so renaming or moving the class requires this
     * string to change with it.
     */
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.location.module.feedback.UserFeedbackViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(
        UserFeedbackViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    /**
     * ViewModelKeySetProvider calls this method and checks that the string it returns is not null.
     */
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return Codec.encodePair("", "");
    }
  }
}
