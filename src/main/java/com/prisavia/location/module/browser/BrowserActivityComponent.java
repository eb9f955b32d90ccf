/*
 * Hilt entry point in the activity component that declares member injection for BrowserActivity.
 * Hilt_BrowserActivity casts its generated component to this interface to inject the activity.
 */
package com.prisavia.location.module.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BrowserActivityComponent {
  void injectMembers(BrowserActivity activity);
}
