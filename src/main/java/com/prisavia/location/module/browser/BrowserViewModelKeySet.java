/*
 * Dagger Factory for the browser view model's entry in Hilt's view-model key set, shared as one
 * instance through Holder. get and provideKey both return the module's key after Dagger's non-null
 * check, which throws if the module returns null.
 */
package com.prisavia.location.module.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrowserViewModelKeySet implements Factory<String> {
  public static BrowserViewModelKeySet getInstance() {
    return BrowserViewModelKeySet.Holder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BrowserViewModelModule.ViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class Holder {
    public static final BrowserViewModelKeySet INSTANCE = new BrowserViewModelKeySet();

    public static BrowserViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
