/*
 * Dagger factory that supplies the string MessageViewModelModule contributes to Hilt's view-model
 * key set. get and the static provideKeySet both delegate to ViewModelKeyModule.provide, and
 * create returns the single instance held by InstanceHolder.
 */
package com.prisavia.location.module.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MessageViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MessageViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(MessageViewModelModule.ViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final MessageViewModelKeySetFactory INSTANCE = new MessageViewModelKeySetFactory();

    public static MessageViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
