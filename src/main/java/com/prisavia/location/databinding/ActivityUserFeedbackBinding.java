/*
 * Base binding for the activity_user_feedback layout. It keeps the toolbar view and the bindable
 * UserFeedbackViewModel. Its static factories inflate the layout or bind an existing view, all
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). The subclass implements
 * setViewModel, which schedules the rebind.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import com.prisavia.location.module.feedback.UserFeedbackViewModel;

public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * Set through setViewModel. The subclass's listeners read it when an event happens, and null
     * makes those listeners do nothing.
     */
    @Bindable
    public UserFeedbackViewModel mViewModel;

    /**
     * The toolbar is supplied by the subclass from its mapped bindings array. _localFieldCount is
     * the number of observable slots; the subclass passes 1.
     */
    public ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UserFeedbackViewModel viewModel);

    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while activity_user_feedback is generated with this binding type.
        return (ActivityUserFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view, which the caller must attach or set as content itself.
        return (ActivityUserFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
    }

    public static ActivityUserFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_user_feedback layout.
        return (ActivityUserFeedbackBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_feedback);
    }
}
