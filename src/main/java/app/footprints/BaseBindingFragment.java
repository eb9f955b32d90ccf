/*
 * Base fragment that adds Hilt field injection to a view-binding fragment. On attach it builds a
 * context wrapper around the host context that knows the fragment's component, then injects fields
 * once through that component. The same wrapper is returned from getContext and placed in the
 * layout inflater, so inflated views also see the component. The component manager is created
 * lazily and shared by generatedComponent and injectOnce.
 */
package app.footprints;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import z8.BaseFragment;

import codec.StringCodec;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 定义基类
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Lock that guards the one-time creation of componentManager in componentManager().
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first null check in componentManager() sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Holds the library flag read when the wrapper was built. When it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean isHiltContext;


    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // Returns null once the host context is gone, unless the flag was set when the wrapper was
        // built. Otherwise the wrapper is returned, created on first use.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity than the one the cached wrapper was built
        // for, because the wrapper and the injected fields belong to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                StringCodec.decode("", "")
        );
        initContextWrapper();
        injectOnce();
    }

    /**
     * Both attach overloads may run for a single attach. The null check in initContextWrapper and
     * the injected flag turn the second call into a no-op.
     */
    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // Double-checked locking: once the volatile field is set, the fast path skips the lock.
        // The recheck under the lock stops two threads from creating separate managers.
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
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before the inject call, so a later attach never injects a second time.
            injected = true;
            ((FootprintsComponent) generatedComponent()).inject(UnsafeCasts.<FootprintsFragment>unsafeCast(this));
        }
    }
}
