/*
 * Base fragment that connects a view-binding fragment to Hilt: on attach it wraps the host context
 * in a component-aware wrapper and injects members once into the concrete LocationFragment. The
 * wrapper is built lazily by initContextWrapper and then reused by getContext, both onAttach
 * overloads and view inflation. The component manager is created lazily on first use and shared
 * through generatedComponent. Subclasses must be LocationFragment instances, because inject casts
 * this to that type.
 */
package com.prisavia.location.module.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import z8.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.Codec;

public abstract class HiltFragment<T extends ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager hands a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The ContextWrapper instance
     */
    ContextWrapper contextWrapper;

    /**
     * Set only on the first initContextWrapper call and false until then, so getContext on a
     * fragment that was never attached returns null.
     */
    private boolean injectable;

    /**
     * Boolean to guard that member injection only happens once.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach the base context is null; in that case, while the flag is false, the
        // method returns null instead of wrapping a null context.
        if (super.getContext() == null && !injectable) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists but was built for a different activity, so a
        // fragment attached to a new host does not keep the old host's component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, Codec.transform("", ""));
        initContextWrapper();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The androidx Fragment base also calls onAttach(Activity) from onAttach(Context) when the
        // host is an activity, so inject runs twice; the injected flag turns the second call into
        // a no-op.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids synchronizing once the manager exists,
        // and the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context, not the wrapper, and evaluated only together with the
            // first wrapper creation.
            injectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so any later call skips injection even if this one is
            // still running.
            injected = true;
            ((LocationFragmentInjector) generatedComponent()).injectLocationFragment(((LocationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
