package com.prisavia.location.module.message.deal;

import nf.a_2;

import pf.e_2;

/**
 * Hilt injection entry for DealMessageActivity.
 */
@a_2(topLevelClass = DealMessageActivity.class)
@e_2
@ze.e_2(bf.a_2.class)
public interface DealMessageActivityComponent {

    /**
     * Inject dependencies into DealMessageActivity.
     *
     * @param activity DealMessageActivity instance.
     */
    void inject(DealMessageActivity activity);
}
