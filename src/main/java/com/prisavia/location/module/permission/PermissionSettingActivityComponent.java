package com.prisavia.location.module.permission;

@nf.a_2(topLevelClass = PermissionSettingActivity.class)
@pf.e_2
@ze.e_2(bf.a_2.class)
public interface PermissionSettingActivityComponent {
    void inject(PermissionSettingActivity activity);
}
