/*
 * Entry point installed in the activity component; Hilt_LoginCodeActivity casts the generated
 * component to this interface and calls inject to fill LoginCodeActivity's injected members.
 */
package com.prisavia.location.module.login;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginCodeActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface LoginCodeActivityInjector {
    void inject(LoginCodeActivity injectee);
}
