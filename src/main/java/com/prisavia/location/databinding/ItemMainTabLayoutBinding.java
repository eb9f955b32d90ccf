/*
 * Holds typed references to the views of the tab item layout: a root ConstraintLayout, an icon
 * image, a Space used for centering, a red-dot text and a label text. The inflate methods build
 * the view tree from R.layout.item_main_tab_layout and hand it to bind. bind looks up each child
 * by id and throws if any is absent; the constructor only stores what bind found. getRoot returns
 * the root so the caller can place the item in a container.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.findlocation.assistant.R;

import app.di.Codec;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainTabLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final Space tabIconCenter;
    @NonNull
    public final TextView tabRedDot;
    @NonNull
    public final TextView tabText;

    public ItemMainTabLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull Space space, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.tabIcon = imageView;
        this.tabIconCenter = space;
        this.tabRedDot = textView;
        this.tabText = textView2;
    }

    @NonNull
    public static ItemMainTabLayoutBinding bind(@NonNull View view) {
        // The lookups run in a fixed order and id is reassigned before each one, so the exception
        // names the first missing child; e.g. if tab_icon and tab_icon_center exist but
        // tab_red_dot does not, id still holds tab_red_dot when the nested checks fall through.
        int id = R.id.tab_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tab_icon_center;
            Space space = (Space) ViewBindings.findChildViewById(view, id);
            if (space != null) {
                id = R.id.tab_red_dot;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tab_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The cast assumes bind receives the layout's own root; a view of another
                        // type throws ClassCastException here.
                        return new ItemMainTabLayoutBinding((ConstraintLayout) view, imageView, space, textView, textView2);
                    }
                }
            }
        }
        // Reports the first required child view that could not be found
        throw new NullPointerException(Codec.decode("", "").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout params declared on the XML root are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params, then adds
        // the view by hand when asked; attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_main_tab_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
