package com.prisavia.location.module.mine.manage;

/**
 * Entry point for injection of {@link AccountManageActivity}.
 */
@nf.a_2(topLevelClass = AccountManageActivity.class)
@pf.e_2
@ze.e_2(bf.a_2.class)
public interface AccountManageInjector {
    /**
     * Injects the qualified dependencies required by the activity.
     */
    void injectAccountManageActivity(AccountManageActivity accountManageActivity);
}
