/*
 * Supplies the view model key string to the key-set multibinding; create returns one shared
 * instance, and each get delegates to the module's provider method.
 */
package com.prisavia.location.module.friends.setting;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class HiltViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static HiltViewModelKeySetProvider create() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so the set never receives a null
   * key.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(FriendsSettingViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  public static final class SingletonHolder {
    public static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();
  }
}
