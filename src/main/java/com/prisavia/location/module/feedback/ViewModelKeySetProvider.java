/*
 * Dagger factory for this module's entry in the view-model key set. get() returns the string from
 * UserFeedbackModule.ViewModelKeyModule.provideViewModelKey. Like the view-model factory, it is
 * stateless, and create() reuses one shared instance.
 */
package com.prisavia.location.module.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<String> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.create();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the @Provides method returns null, because this binding
    // is not declared nullable.
    return Preconditions.checkNotNullFromProvides(UserFeedbackModule.ViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider create() {
      return INSTANCE;
    }
  }
}
