/*
 * Hilt entry point installed in the activity component. Its injectMembers is what
 * Hilt_UserFeedbackActivity.inject() calls to fill the activity's injected fields.
 */
package com.prisavia.location.module.feedback;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = UserFeedbackActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UserFeedbackActivityComponent {

  void injectMembers(UserFeedbackActivity activity);
}
