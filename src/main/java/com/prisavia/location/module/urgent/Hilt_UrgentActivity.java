package com.prisavia.location.module.urgent;

import android.content.Context;

import androidx.lifecycle.f1_2;

import com.prisavia.location.base.BaseActivity;

import pf.i_2;

abstract class Hilt_UrgentActivity<T extends j3.c_2> extends BaseActivity<T> implements pf.d_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UrgentActivity() {
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new b.c_2() {
            @Override
            public void a(Context context) {
                Hilt_UrgentActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object d() {
        return j().d();
    }

    @Override
    public f1_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 j() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((UrgentActivityInjector) d()).injectUrgentActivity((UrgentActivity) i_2.a(this));
        }
    }
}
