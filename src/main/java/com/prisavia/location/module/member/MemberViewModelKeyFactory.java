/*
 * Acts as a Dagger factory for the key-set string from MemberHiltModule.MemberKeyProvider;
 * InstanceHolder keeps the single shared factory instance.
 */
package com.prisavia.location.module.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class MemberViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MemberViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the provider method returns null, since a @Provides
    // method may not yield null.
    return Preconditions.checkNotNullFromProvides(MemberHiltModule.MemberKeyProvider.provideMemberKey());
  }

  public static final class InstanceHolder {
    public static final MemberViewModelKeyFactory INSTANCE = new MemberViewModelKeyFactory();
  }
}
