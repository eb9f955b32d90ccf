/*
 * Dagger factory for the view model, which has no dependencies. One shared factory instance comes
 * from a holder class, and every get() builds a new view model, since no scope is declared.
 */
package com.prisavia.location.module.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PermissionSettingViewModelFactory implements Factory<PermissionSettingViewModel> {
  public static PermissionSettingViewModelFactory create() {
    return InstanceHolder.instance();
  }

  public static PermissionSettingViewModel newInstance() {
    return new PermissionSettingViewModel();
  }

  @Override
  public PermissionSettingViewModel get() {
    return newInstance();
  }

  /**
   * Holder idiom: INSTANCE is created when this class is first loaded, on the first create() call.
   */
  public static final class InstanceHolder {
    public static final PermissionSettingViewModelFactory INSTANCE = new PermissionSettingViewModelFactory();

    public static PermissionSettingViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
