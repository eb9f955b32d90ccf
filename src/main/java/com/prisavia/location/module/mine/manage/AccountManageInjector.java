package com.prisavia.location.module.mine.manage;

/**
 * Entry point for injection of {@link AccountManageActivity}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AccountManageActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AccountManageInjector {
    /**
     * Injects the qualified dependencies required by the activity.
     */
    void injectAccountManageActivity(AccountManageActivity accountManageActivity);
}
