/*
 * Gives the guide fragment Hilt injection through three pieces: a component manager built once
 * under a lock, a context wrapper that ties the fragment to that component, and a one-time inject
 * call made from onAttach. getContext and the layout inflater both hand out wrapped contexts, so
 * views and lookups see the fragment's component. View-model lookups go through the Hilt fragment
 * factory returned by getDefaultViewModelProviderFactory.
 */
package com.prisavia.location.module.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.Codec;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import z8.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class GuideFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();

    /**
     * volatile together with componentLock lets the double-checked creation in componentManager()
     * publish one fully built manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and the flag off, this returns null just as a plain
        // fragment would.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws.
        Preconditions
                .checkState(
                        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        Codec.encodePair("", ""));
        initContext();
        inject();
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        // Built only once; later attaches reuse the same wrapper, which is why onAttach(Activity)
        // checks that wrapper's activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the call, so a second onAttach through either overload skips
        // injection.
        if (!injectionDone) {
            injectionDone = true;
            ((GuideFragmentComponent) generatedComponent()).inject((GuideFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
