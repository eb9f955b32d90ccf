/*
 * Dagger Factory that builds a new BrowserViewModel on every get. There are no dependencies to
 * pass in, and Holder keeps one shared factory instance.
 */
package com.prisavia.location.module.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowserViewModelProvider implements Factory<BrowserViewModel> {
  public static BrowserViewModelProvider getInstance() {
    return BrowserViewModelProvider.Holder.getInstance();
  }

  public static BrowserViewModel createViewModel() {
    // Each call makes a new object; keeping one view model across configuration changes is the
    // ViewModelProvider's job, not this factory's.
    return new BrowserViewModel();
  }

  @Override
  public BrowserViewModel get() {
    return createViewModel();
  }

  public static final class Holder {
    public static final BrowserViewModelProvider INSTANCE = new BrowserViewModelProvider();

    public static BrowserViewModelProvider getInstance() {
      return INSTANCE;
    }
  }
}
