/*
 * Injects TrackActivity through Hilt. The constructor registers a listener that injects as soon as
 * the activity gets its context, before any injected field is read. The activity component manager
 * is created lazily and only once, under double-checked locking, and injectionDone keeps inject to
 * a single run. View models from the default factory come from Hilt's activity factory.
 */
package com.prisavia.location.module.track;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

/**
 * 基于 Hilt 的 TrackActivity 基类，负责依赖注入。
 *
 * @param <T> 页面的 ViewBinding 类型。
 */
abstract class Hilt_TrackActivity<T extends androidx.viewbinding.ViewBinding> extends
        BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public boolean injectionDone = false;

    public Hilt_TrackActivity() {
        super();
        registerInjectionListener();
    }

    public final void registerInjectionListener() {
        // OnContextAvailableListener fires when ComponentActivity.onCreate sets up the context, so
        // fields are injected before subclass code in onCreate uses them.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        if (!injectionDone) {
            // The flag is set before injecting, so a second dispatch does not inject again.
            injectionDone = true;
            ((TrackActivityInjector) generatedComponent())
                    .injectTrackActivity(
                            (TrackActivity)
                                    dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
