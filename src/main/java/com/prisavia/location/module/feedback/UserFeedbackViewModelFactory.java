/*
 * Dagger factory that builds UserFeedbackViewModel with its no-argument constructor. The factory
 * has no dependencies, so create() always hands back one shared stateless instance, while each
 * get() builds a new view model.
 */
package com.prisavia.location.module.feedback;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserFeedbackViewModelFactory implements Factory<UserFeedbackViewModel> {
  public static UserFeedbackViewModelFactory create() {
    return InstanceHolder.create();
  }

  public static UserFeedbackViewModel provideUserFeedbackViewModel() {
    return new UserFeedbackViewModel();
  }

  @Override
  public UserFeedbackViewModel get() {
    return provideUserFeedbackViewModel();
  }

  /**
   * Holder idiom: the shared factory is created only when InstanceHolder is first loaded.
   */
  public static final class InstanceHolder {
    public static final UserFeedbackViewModelFactory INSTANCE = new UserFeedbackViewModelFactory();

    public static UserFeedbackViewModelFactory create() {
      return INSTANCE;
    }
  }
}
