package com.prisavia.location.module.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f1_2;

import app.di.Codec;
import d.l0_2;

import dagger.hilt.android.internal.managers.g_2;

import mvvm.BaseFragment;

import pf.f_2;

public abstract class GuideFragmentBase<T extends j3.c_2> extends BaseFragment<T> implements
        pf.d_2 {
    public final Object componentLock = new Object();

    public volatile g_2 componentManager;

    public ContextWrapper componentContext;
    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object d() {
        return j().d();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public f1_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @d.i_2
    @l0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        f_2
                .d(
                        wrapper == null || g_2.f(wrapper) == activity,
                        Codec.encodePair("", ""));
        initContext();
        inject();
    }

    @d.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(g_2.c(inflater, this));
    }

    @Override
    public final g_2 j() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasComponentContext = cf.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((GuideFragmentComponent) d()).inject((GuideFragment) pf.i_2.a(this));
        }
    }
}
