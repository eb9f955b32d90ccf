/*
 * Describes the bindings of the track detail screen: the search box and its clear icon, the point
 * list, the toolbar, the purchase text and the background and lock views, plus two bindable view
 * models. A concrete subclass supplies the views through the constructor and implements the two
 * setters. Callers get instances only from inflate or bind, and both go through ViewDataBinding
 * with the default binding component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.track.TrackViewModel;
import com.prisavia.location.module.track.fragment.TrackDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of fragment_track_detail: the track's point list with a search box; the list is locked
 * behind membership ({@code trackVm.memberRequired}).
 */
public abstract class FragmentTrackDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space space1;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvGoBuy;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vOpenMember;

    @NonNull
    public final View vLockTracks;

    @NonNull
    public final View vSearchBg;

    @Bindable
    public TrackViewModel mTrackVm;

    @Bindable
    public TrackDetailViewModel mViewModel;

    /**
     * The views arrive already resolved by the subclass and are stored as given. The parameter
     * order must match the subclass's super call, because several parameters share the type View
     * and a swap would still compile.
     */
    public FragmentTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ImageView ivClear, RecyclerView recyclerView, Space space1,
            Toolbar toolbar, TextView tvGoBuy, View vBg, View vOpenMember, View vLockTracks,
            View vSearchBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.space1 = space1;
        this.toolbar = toolbar;
        this.tvGoBuy = tvGoBuy;
        this.vBg = vBg;
        this.vOpenMember = vOpenMember;
        this.vLockTracks = vLockTracks;
        this.vSearchBg = vSearchBg;
    }

    public abstract void setTrackVm(@Nullable TrackViewModel trackVm);

    public abstract void setViewModel(@Nullable TrackDetailViewModel viewModel);

    @NonNull
    public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_track_detail and returns the binding that the default
        // component maps to that layout. No overload here accepts a caller-supplied component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_track_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackDetailBinding bind(@NonNull View view) {
        // The cast assumes that view is the root of an inflated fragment_track_detail layout.
        return (FragmentTrackDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_track_detail);
    }
}
