/*
 * Hilt entry point in the activity component that declares member injection for
 * CustomerServiceActivity. Hilt_CustomerServiceActivity casts its generated component to this
 * interface and calls injectMembers once per activity.
 */
package com.prisavia.location.module.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerServiceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CustomerServiceActivityComponent {
  void injectMembers(CustomerServiceActivity activity);
}
