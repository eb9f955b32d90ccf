package com.prisavia.location.module.permission;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@nf.a_2(topLevelClass = PermissionSettingViewModel.class)
public final class PermissionSettingViewModelModule {
  @xe.h_2
  @ze.e_2(bf.b_2.class)
  public static final class ViewModelKeyModule {
    @eg.e_2
    @xe.i_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return Codec.encodePair("", "");
    }
  }

  @xe.h_2
  @ze.e_2(bf.f_2.class)
  public abstract static class ViewModelBindsModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.permission.PermissionSettingViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PermissionSettingViewModel viewModel);
  }
}
