package com.prisavia.location.module.track;

import android.content.Context;

import androidx.lifecycle.f1_2;

import com.prisavia.location.base.BaseActivity;

/**
 * 基于 Hilt 的 TrackActivity 基类，负责依赖注入。
 *
 * @param <T> 页面的 ViewBinding 类型。
 */
abstract class Hilt_TrackActivity<T extends j3.c_2> extends
        BaseActivity<T> implements pf.d_2 {
    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public boolean injectionDone = false;

    public Hilt_TrackActivity() {
        super();
        registerInjectionListener();
    }

    public final void registerInjectionListener() {
        addOnContextAvailableListener(new b.c_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 j() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((TrackActivityComponent) d())
                    .injectTrackActivity(
                            (TrackActivity)
                                    pf.i_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return j().d();
    }

    @Override
    public f1_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
