package com.prisavia.location.module.message.deal;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

/**
 * Hilt base activity for DealMessageActivity.
 *
 * @param <T> ViewBinding type.
 */
abstract class Hilt_DealMessageActivity<T extends j3.c_2>
        extends BaseActivity<T>
        implements pf.d_2 {

    /**
     * Lock for component initialization.
     */
    public final Object componentLock = new Object();

    /**
     * Component manager instance.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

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
        addOnContextAvailableListener(new b.c_2() {
            @Override
            public void a(Context context) {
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

    /**
     * Create a new component manager.
     *
     * @return Component manager.
     */
    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Inject dependencies into this activity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            DealMessageActivityComponent injector =
                    (DealMessageActivityComponent) d();
            DealMessageActivity activity = (DealMessageActivity) pf.i_2.a(this);
            injector.inject(activity);
        }
    }

    /**
     * Get the generated component from the component manager.
     *
     * @return Generated component instance.
     */
    @Override
    public final Object d() {
        return j().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
