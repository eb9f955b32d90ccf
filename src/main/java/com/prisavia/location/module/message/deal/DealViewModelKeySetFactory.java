/*
 * Dagger factory that supplies the string DealViewModelModule adds to Hilt's view-model key set.
 * get and provideKeySet both delegate to ViewModelKeyModule.provide, and create returns the single
 * instance held by InstanceHolder.
 */
package com.prisavia.location.module.message.deal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DealViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DealViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(DealViewModelModule.ViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DealViewModelKeySetFactory INSTANCE = new DealViewModelKeySetFactory();

    public static DealViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
