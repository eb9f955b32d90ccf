package com.prisavia.location.module.feedback;

import nf.a_2;

@a_2(topLevelClass = UserFeedbackActivity.class)
@pf.e_2
@ze.e_2(bf.a_2.class)
public interface UserFeedbackActivityComponent {

  void injectMembers(UserFeedbackActivity activity);
}
