package com.prisavia.location.module.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import d.l0_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import j3.c_2;

import pf.f_2;

import base.BaseFragment;

import cf.a_2;

import app.di.Codec;

public abstract class HiltFragment<T extends c_2> extends BaseFragment<T> implements pf.d_2 {

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The ContextWrapper instance
     */
    ContextWrapper contextWrapper;

    private boolean injectable;

    /**
     * Boolean to guard that member injection only happens once.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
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
    @d.i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        f_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, Codec.transform("", ""));
        initContextWrapper();
        inject();
    }

    @Override
    @d.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object d() {
        return j().d();
    }

    @Override
    public final FragmentComponentManager j() {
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
            injectable = a_2.a(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationFragmentInjector) d()).injectLocationFragment(((LocationFragment) pf.i_2.a(this)));
        }
    }
}
