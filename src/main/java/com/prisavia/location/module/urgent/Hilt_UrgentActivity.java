/*
 * Sets up dependency injection for the urgent-contacts screen. The constructor registers a
 * listener that injects the activity once its context becomes available. `injectActivity` casts
 * the activity component to `UrgentActivityInjector`, and a flag ensures injection runs only once.
 * The component manager is created lazily under a lock. The default view model factory is wrapped
 * so view models with injected constructors can be built.
 */
package com.prisavia.location.module.urgent;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UrgentActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UrgentActivity() {
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UrgentActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag keeps a repeated context callback from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((UrgentActivityInjector) generatedComponent()).injectUrgentActivity((UrgentActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
