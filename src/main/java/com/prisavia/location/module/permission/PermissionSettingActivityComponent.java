/*
 * Entry point that Hilt installs in the activity component so the base class can inject
 * PermissionSettingActivity through it.
 */
package com.prisavia.location.module.permission;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PermissionSettingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PermissionSettingActivityComponent {
    void inject(PermissionSettingActivity activity);
}
