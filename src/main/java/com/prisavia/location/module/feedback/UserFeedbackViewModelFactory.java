package com.prisavia.location.module.feedback;

import cg.h_2;
import cg.r_2;
import cg.s_2;

@cg.e_2
@r_2
@s_2
public final class UserFeedbackViewModelFactory implements h_2<UserFeedbackViewModel> {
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

  public static final class InstanceHolder {
    public static final UserFeedbackViewModelFactory INSTANCE = new UserFeedbackViewModelFactory();

    public static UserFeedbackViewModelFactory create() {
      return INSTANCE;
    }
  }
}
