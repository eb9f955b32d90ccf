/*
 * Hilt base class for PermissionSettingActivity. Once a context is available, it injects the
 * activity from its activity component, creating that component's manager lazily. It also makes
 * Hilt's view model factory the activity's default.
 */
package com.prisavia.location.module.permission;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_PermissionSettingActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on first use in componentManager(). It is volatile so the double-checked lock
     * publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so this instance is injected at most once even if the context listener
     * fires again.
     */
    public boolean injected = false;

    public Hilt_PermissionSettingActivity() {
        // Registered in the constructor so injection runs inside ComponentActivity.onCreate,
        // before any subclass onCreate code reads injected fields.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PermissionSettingActivityComponent) generatedComponent())
                    .inject((PermissionSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Classes marked HiltViewModel are built by Hilt; any other class falls back to the
        // factory from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
