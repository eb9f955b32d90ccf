/*
 * Declares the recycler view and toolbar references and the view-model slot for the
 * activity_deal_message layout, and offers static inflate and bind factories. The overloads
 * without a component pass DataBindingUtil's default component to their twins, which hand this
 * layout id to ViewDataBinding and cast the result. All binding behaviour, including how the
 * model's requests reach the views, lives in the subclass that implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.deal.DealViewModel;

public abstract class ActivityDealMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRequest;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DealViewModel mViewModel;

    /**
     * Takes views already found by the subclass's id lookup; the subclass passes one observed
     * field, used for the requests LiveData.
     */
    public ActivityDealMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvRequest,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRequest = rvRequest;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; with null, the
     * empty-state hint is shown.
     */
    public abstract void setViewModel(@Nullable DealViewModel viewModel);

    @NonNull
    public static ActivityDealMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDealMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; the cast relies on
        // this layout id producing this binding type.
        return (ActivityDealMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDealMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDealMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return (ActivityDealMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_message, null, false, component);
    }

    public static ActivityDealMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDealMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout rather than creating a new one.
        return (ActivityDealMessageBinding) ViewDataBinding.bind(component, view, R.layout.activity_deal_message);
    }
}
