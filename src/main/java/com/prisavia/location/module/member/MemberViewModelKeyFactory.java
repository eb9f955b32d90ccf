package com.prisavia.location.module.member;

import cg.DaggerGenerated;
import cg.Factory;
import cg.Preconditions;
import cg.QualifierMetadata;
import cg.ScopeMetadata;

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
    return Preconditions.f(MemberHiltModule.MemberKeyProvider.provideMemberKey());
  }

  public static final class InstanceHolder {
    public static final MemberViewModelKeyFactory INSTANCE = new MemberViewModelKeyFactory();
  }
}
