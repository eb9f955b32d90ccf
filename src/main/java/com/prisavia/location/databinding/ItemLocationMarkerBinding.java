/*
 * Plain view binding for a map marker layout: an icon and a name inside a LinearLayout root.
 * inflate always inflates the view detached and then attaches it by hand. bind looks up both
 * children by id and fails with the resource name of the first one that is missing.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.findlocation.assistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLocationMarkerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivMarker;
    @NonNull
    public final TextView tvName;

    public ItemLocationMarkerBinding(@NonNull LinearLayout root, @NonNull ImageView ivMarker, @NonNull TextView tvName) {
        this.root = root;
        this.ivMarker = ivMarker;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view itself rather than the
        // parent, which bind needs. Attaching happens next, and viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_location_marker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemLocationMarkerBinding bind(@NonNull View view) {
        // id is updated before each lookup, so if a child is missing the exception below names
        // that child.
        int id = R.id.iv_marker;
        ImageView ivMarker = ViewBindings.findChildViewById(view, id);
        if (ivMarker != null) {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                // The root is cast to LinearLayout. A layout whose root has another type fails
                // here with ClassCastException.
                return new ItemLocationMarkerBinding((LinearLayout) view, ivMarker, tvName);
            }
        }
        // the first required child view that could not be found
        throw new NullPointerException(view.getResources().getResourceName(id));
    }
}
