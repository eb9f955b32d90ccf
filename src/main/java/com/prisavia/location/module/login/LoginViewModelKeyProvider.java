/*
 * Dagger factory that supplies LoginViewModel's entry for Hilt's ViewModel key set. It delegates
 * to LoginModule.ViewModelKeyModule.provideViewModelKey and shares one stateless instance through
 * a holder class.
 */
package com.prisavia.location.module.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModelKeyProvider implements Factory<String> {

  @Override
  public String get() {
    // Stateless, so get() and the static provideKey() give the same result.
    return provideKey();
  }

  /**
   * Returns the shared instance instead of allocating one; the factory holds no state, so sharing
   * it is harmless.
   */
  public static LoginViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because Dagger forbids null from a non-nullable @Provides method.
    return Preconditions.checkNotNullFromProvides(LoginModule.ViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder class creates INSTANCE only when the holder is first used, as a lazy singleton.
   */
  public static final class InstanceHolder {
    public static final LoginViewModelKeyProvider INSTANCE = new LoginViewModelKeyProvider();

    public static LoginViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
