package com.prisavia.location.module.message.deal;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class DealViewModelKeySetFactory implements h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DealViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return p_2.f(DealViewModelModule.ViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DealViewModelKeySetFactory INSTANCE = new DealViewModelKeySetFactory();

    public static DealViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
