package com.prisavia.location.module.message;

import pf.e_2;

@nf.a_2(topLevelClass = MessageFragment.class)
@e_2
@ze.e_2(bf.c_2.class)
public interface MessageFragmentComponent {
    void inject(MessageFragment messageFragment);
}
