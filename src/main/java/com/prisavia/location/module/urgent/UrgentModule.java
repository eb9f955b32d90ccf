package com.prisavia.location.module.urgent;

import androidx.lifecycle.ViewModel;

import bf.f_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import encoding.StringEncoder;

import xe.i_2;

import ze.e_2;

@nf.a_2(
    topLevelClass = UrgentViewModel.class
)
public final class UrgentModule {
  @xe.h_2
  @e_2(f_2.class)
  public abstract static class UrgentBindsModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.urgent.UrgentViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UrgentViewModel e);
  }

  @xe.h_2
  @e_2(bf.b_2.class)
  public static final class UrgentKeyProvidesModule {
    @eg.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return StringEncoder.decrypt("", "");
    }
  }
}
