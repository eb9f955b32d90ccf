package com.prisavia.location.module.member;

import androidx.lifecycle.ViewModel;

import bf.ActivityRetainedComponent;
import bf.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import eg.IntoMap;
import eg.IntoSet;
import eg.StringKey;

import nf.OriginatingElement;

import xe.Binds;
import xe.Module;
import xe.Provides;

import app.di.Codec;

import ze.InstallIn;

@OriginatingElement(
    topLevelClass = MemberViewModel.class
)
public final class MemberHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MemberViewModelBindingModule {
    @IntoMap
    @StringKey(
        value = "com.prisavia.location.module.member.MemberViewModel"
    )
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MemberViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MemberKeyProvider {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideMemberKey() {
      return Codec.encodePair("", "");
    }
  }
}
