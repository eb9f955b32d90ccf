/*
 * Hilt entry point, installed in the activity component; Hilt_AddFriendActivity casts the
 * component to this type and calls inject.
 */
package com.prisavia.location.module.addfriends;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = AddFriendActivity.class
)
public interface AddFriendActivityComponent {
    void inject(AddFriendActivity activity);
}
