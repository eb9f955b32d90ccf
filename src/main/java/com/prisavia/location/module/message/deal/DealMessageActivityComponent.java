package com.prisavia.location.module.message.deal;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt injection entry for DealMessageActivity.
 */
@OriginatingElement(topLevelClass = DealMessageActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DealMessageActivityComponent {

    /**
     * Inject dependencies into DealMessageActivity.
     *
     * @param activity DealMessageActivity instance.
     */
    void inject(DealMessageActivity activity);
}
