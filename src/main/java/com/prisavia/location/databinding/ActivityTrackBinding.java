/*
 * Declares typed handles for the track screen: a map view, a fragment container, a bottom sheet
 * with its header and a peek line, plus a TrackViewModel slot. The static factories inflate
 * R.layout.activity_track or bind an existing root through ViewDataBinding, which constructs the
 * subclass that fills these fields. The text views, back button and click listeners are held only
 * in the subclass. They are driven by the view model given to setViewModel.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.findlocation.assistant.R;
import com.prisavia.location.module.track.TrackViewModel;

public abstract class ActivityTrackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The binding only holds this reference, and nothing in ActivityTrackBindingImpl calls into
     * the map.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final View peekLine;

    @NonNull
    public final LinearLayout sheetHeader;

    /**
     * The subclass's click listeners read this at click time, and executeBindings reads it to
     * fetch the view model's LiveData values.
     */
    @Bindable
    public TrackViewModel mViewModel;

    /**
     * Parameters are in alphabetical order. The subclass supplies them from binding indices 11, 9,
     * 10, 13 and 12.
     */
    public ActivityTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheet,
            FrameLayout fragmentContainer,
            MapView mapView,
            View peekLine,
            LinearLayout sheetHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.fragmentContainer = fragmentContainer;
        this.mapView = mapView;
        this.peekLine = peekLine;
        this.sheetHeader = sheetHeader;
    }

    public abstract void setViewModel(@Nullable TrackViewModel viewModel);

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload lets a caller supply its own component in place of the default.
        return (ActivityTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root itself.
        return (ActivityTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, null, false, component);
    }

    public static ActivityTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrackBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout id, so view is expected to be the root inflated
        // from activity_track.
        return (ActivityTrackBinding) ViewDataBinding.bind(component, view, R.layout.activity_track);
    }
}
