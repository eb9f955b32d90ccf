/*
 * Declares the typed handles for the fragment_footprints layout and its single bindable variable,
 * a FootprintsViewModel. The concrete subclass implements setViewModel and copies LiveData values
 * from the view model into views it holds itself. Callers create an instance with inflate or bind.
 * The non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding directly. Only six views are exposed here, including the two
 * permission tip text views whose visibility the subclass sets.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.findlocation.assistant.R;
import com.google.android.material.appbar.AppBarLayout;
import com.prisavia.location.module.footprints.FootprintsViewModel;

public abstract class FragmentFootprintsBinding extends ViewDataBinding {
    /**
     * All handles are final and come from the subclass's mapped slots.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView locationPermissionTip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView stepPermissionTip;

    @NonNull
    public final Toolbar titleBar;

    /**
     * Set this through setViewModel; assigning the field directly neither marks it dirty nor
     * re-registers the LiveData observers.
     */
    @Bindable
    public FootprintsViewModel mViewModel;

    public FragmentFootprintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout,
            TextView locationPermissionTip,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TextView stepPermissionTip,
            Toolbar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.locationPermissionTip = locationPermissionTip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stepPermissionTip = stepPermissionTip;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable FootprintsViewModel viewModel);

    @NonNull
    public static FragmentFootprintsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, the path that non-deprecated callers take.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFootprintsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFootprintsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_footprints, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFootprintsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFootprintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFootprintsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_footprints, null, false, component);
    }

    public static FragmentFootprintsBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_footprints tree; the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFootprintsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFootprintsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_footprints);
    }
}
