package com.prisavia.location.module.login;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class LoginViewModelKeyProvider implements h_2<String> {

  @Override
  public String get() {
    return provideKey();
  }

  public static LoginViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return p_2.f(LoginModule.ViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final LoginViewModelKeyProvider INSTANCE = new LoginViewModelKeyProvider();

    public static LoginViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
