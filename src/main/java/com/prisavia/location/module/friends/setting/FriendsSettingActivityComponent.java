/*
 * Declares the entry point, installed in the activity component, through which
 * FriendsSettingActivity receives its injected members.
 */
package com.prisavia.location.module.friends.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FriendsSettingActivity.class)
public interface FriendsSettingActivityComponent {
  void inject(FriendsSettingActivity friendsSettingActivity);
}
