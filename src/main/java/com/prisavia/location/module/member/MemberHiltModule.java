/*
 * Registers MemberViewModel with Hilt. The inner binding module puts the view model into the
 * ViewModel map under its class name. The key provider adds the string returned by
 * Codec.encodePair to the HiltViewModelMap key set.
 */
package com.prisavia.location.module.member;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import app.di.Codec;

import dagger.hilt.InstallIn;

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
    /**
     * Installed in ActivityRetainedComponent, which holds the key set, while the map binding above
     * lives in ViewModelComponent.
     */
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideMemberKey() {
      return Codec.encodePair("", "");
    }
  }
}
