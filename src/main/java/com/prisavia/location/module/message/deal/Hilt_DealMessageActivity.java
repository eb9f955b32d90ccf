package com.prisavia.location.module.message.deal;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

/**
 * Hilt base activity for DealMessageActivity.
 *
 * @param <T> ViewBinding type.
 */
abstract class Hilt_DealMessageActivity<T extends androidx.viewbinding.ViewBinding>
        extends BaseActivity<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Lock for component initialization.
     */
    public final Object componentLock = new Object();

    /**
     * Component manager instance.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Whether injection has been performed.
     */
    public boolean injected = false;

    public Hilt_DealMessageActivity() {
        super();
        registerComponentListener();
    }

    /**
     * Register a listener to trigger injection when context is available.
     */
    public final void registerComponentListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Get or create the component manager (double-checked locking).
     *
     * @return Component manager.
     */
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

    /**
     * Create a new component manager.
     *
     * @return Component manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Inject dependencies into this activity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            DealMessageActivityComponent injector =
                    (DealMessageActivityComponent) generatedComponent();
            DealMessageActivity activity = (DealMessageActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    /**
     * Get the generated component from the component manager.
     *
     * @return Generated component instance.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
