package com.prisavia.location.module.urgent;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

/**
 * Provides the key of {@link UrgentViewModel} for the Hilt view model key set.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class UrgentViewModelKeySetFactory implements h_2<String> {
  public static UrgentViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String keySet() {
    return p_2.f(UrgentModule.UrgentKeyProvidesModule.provideViewModelKey());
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
