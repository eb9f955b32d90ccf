/*
 * Gives the location screen typed, final references to the AMap MapView, the locate button, the
 * permission tip, the selected-friend text with its two buttons, and the friends RecyclerView.
 * Both inflate overloads create fragment_location and pass the new view to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all seven are found. getRoot
 * returns the outer FrameLayout that the caller uses as the screen's view.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.findlocation.assistant.R;

/**
 * View binding of fragment_location (LocationFragment): the map, the "locate me" button, the location
 * permission tip, and the panel with the selected friend, its buttons and the friends list.
 */
public final class FragmentLocationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * Held only as a found child; nothing in this binding calls any MapView lifecycle method.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView btnLocate;
    @NonNull
    public final TextView tvPermissionTip;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final TextView btnTrack;
    @NonNull
    public final TextView btnAddByCode;
    @NonNull
    public final RecyclerView rvFriends;

    public FragmentLocationBinding(@NonNull FrameLayout root, @NonNull MapView mapView, @NonNull TextView btnLocate,
                                   @NonNull TextView tvPermissionTip, @NonNull TextView tvSelected,
                                   @NonNull TextView btnTrack, @NonNull TextView btnAddByCode,
                                   @NonNull RecyclerView rvFriends) {
        this.root = root;
        this.mapView = mapView;
        this.btnLocate = btnLocate;
        this.tvPermissionTip = tvPermissionTip;
        this.tvSelected = tvSelected;
        this.btnTrack = btnTrack;
        this.btnAddByCode = btnAddByCode;
        this.rvFriends = rvFriends;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so layout params come from viewGroup, but only the
        // addView below adds the view. That addView needs a non-null viewGroup when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so a missing view leaves id at its own value. For
        // example, with no btn_track, map_view through tv_selected succeed and the exception
        // carries the resource name of R.id.btn_track.
        int id = R.id.map_view;
        MapView mapView = ViewBindings.findChildViewById(view, id);
        if (mapView != null) {
            id = R.id.btn_locate;
            TextView btnLocate = ViewBindings.findChildViewById(view, id);
            if (btnLocate != null) {
                id = R.id.tv_permission_tip;
                TextView tvPermissionTip = ViewBindings.findChildViewById(view, id);
                if (tvPermissionTip != null) {
                    id = R.id.tv_selected;
                    TextView tvSelected = ViewBindings.findChildViewById(view, id);
                    if (tvSelected != null) {
                        id = R.id.btn_track;
                        TextView btnTrack = ViewBindings.findChildViewById(view, id);
                        if (btnTrack != null) {
                            id = R.id.btn_add_by_code;
                            TextView btnAddByCode = ViewBindings.findChildViewById(view, id);
                            if (btnAddByCode != null) {
                                id = R.id.rv_friends;
                                RecyclerView rvFriends = ViewBindings.findChildViewById(view, id);
                                if (rvFriends != null) {
                                    // Runs only when all seven children were found; view must be a
                                    // FrameLayout or the cast throws ClassCastException.
                                    return new FragmentLocationBinding((FrameLayout) view, mapView, btnLocate,
                                            tvPermissionTip, tvSelected, btnTrack, btnAddByCode, rvFriends);
                                }
                            }
                        }
                    }
                }
            }
        }
        // the first required child view that could not be found
        throw new NullPointerException(view.getResources().getResourceName(id));
    }
}
