/*
 * Entry point in the activity component; Hilt_MessageActivity casts its component to this type to
 * inject fields into MessageActivity.
 */
package com.prisavia.location.module.message;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = MessageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageActivityInjector {
  void inject(MessageActivity activity);
}
