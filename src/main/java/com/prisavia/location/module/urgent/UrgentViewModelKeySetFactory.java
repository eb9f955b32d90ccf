package com.prisavia.location.module.urgent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the key of {@link UrgentViewModel} for the Hilt view model key set.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UrgentViewModelKeySetFactory implements Factory<String> {
  public static UrgentViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(UrgentModule.UrgentKeyProvidesModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return keySet();
  }

  public static final class InstanceHolder {
    public static final UrgentViewModelKeySetFactory INSTANCE = new UrgentViewModelKeySetFactory();

    public static UrgentViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
