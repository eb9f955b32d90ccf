/*
 * Adds Hilt injection to a binding-based fragment by holding a FragmentComponentManager and a
 * context wrapper tied to this fragment. Both onAttach overloads create the wrapper and then call
 * inject. inject runs once and hands the fragment, cast to MessageFragment, to the
 * MessageFragmentComponent obtained from generatedComponent. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so views and lookups see the fragment's component.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory.
 */
package com.prisavia.location.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di.Codec;

import z8.BaseFragment;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * volatile so that the double-checked lock in componentManager hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean isFromAppContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and null is returned then unless
        // isFromAppContext, read from FragmentGetContextFix, allows the existing wrapper to be
        // handed out.
        if (super.getContext() == null && !isFromAppContext) {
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
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checks that a wrapper made during an earlier attach belongs to the same activity.
        // Reattaching to a different activity fails the check, with its message taken from Codec.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                Codec.encodePair("", ""));
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Created only once, so later attaches reuse the first wrapper; this is why
            // onAttach(Activity) checks it against the new activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isFromAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting, so the other onAttach overload, or a repeat attach,
        // does not inject a second time.
        if (!injected) {
            injected = true;
            ((MessageFragmentComponent) generatedComponent()).inject((MessageFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
