package com.prisavia.location.module.feedback;

import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@cg.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class ViewModelKeySetProvider implements h_2<String> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.create();
  }

  public static String provideKeySet() {
    return p_2.f(UserFeedbackModule.ViewModelKeyModule.provideViewModelKey());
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
