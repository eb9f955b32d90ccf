package com.prisavia.location.module.feedback;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

import app.di.Codec;

@nf.a_2(topLevelClass = UserFeedbackViewModel.class)
public final class UserFeedbackModule {
  @h_2
  @ze.e_2(bf.f_2.class)
  public abstract static class ViewModelFactoryModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.feedback.UserFeedbackViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(
        UserFeedbackViewModel viewModel);
  }

  @h_2
  @ze.e_2(bf.b_2.class)
  public static final class ViewModelKeyModule {
    @eg.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return Codec.encodePair("", "");
    }
  }
}
