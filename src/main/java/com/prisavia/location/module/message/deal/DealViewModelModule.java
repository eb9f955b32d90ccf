package com.prisavia.location.module.message.deal;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import nf.a_2;

import ze.e_2;

@a_2(
    topLevelClass = DealViewModel.class
)
public final class DealViewModelModule {
  @xe.h_2
  @e_2(bf.f_2.class)
  public abstract static class DealViewModelBindingModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.message.deal.DealViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bind(DealViewModel viewModel);
  }

  @xe.h_2
  @e_2(bf.b_2.class)
  public static final class ViewModelKeyModule {
    @eg.e_2
    @xe.i_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return Codec.encodePair("", "");
    }
  }
}
