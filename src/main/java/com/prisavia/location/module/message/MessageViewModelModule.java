package com.prisavia.location.module.message;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ze.e_2;

@nf.a_2(topLevelClass = MessageViewModel.class)
public final class MessageViewModelModule {
  @xe.h_2
  @e_2(bf.f_2.class)
  public abstract static class MessageViewModelBindingModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.message.MessageViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bind(MessageViewModel viewModel);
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
