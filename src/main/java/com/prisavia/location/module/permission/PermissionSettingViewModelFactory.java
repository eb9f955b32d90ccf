package com.prisavia.location.module.permission;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2
@s_2
public final class PermissionSettingViewModelFactory implements h_2<PermissionSettingViewModel> {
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

  public static final class InstanceHolder {
    public static final PermissionSettingViewModelFactory INSTANCE = new PermissionSettingViewModelFactory();

    public static PermissionSettingViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
