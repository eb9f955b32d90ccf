package com.prisavia.location.module.message;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class MessageViewModelKeySetFactory implements h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MessageViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return p_2.f(MessageViewModelModule.ViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final MessageViewModelKeySetFactory INSTANCE = new MessageViewModelKeySetFactory();

    public static MessageViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
