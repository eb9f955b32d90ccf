/*
 * Holds direct references to the views of a loading dialog: a background view, a text and a
 * progress bar inside a ConstraintLayout root. inflate builds the layout and hands its root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.findlocation.assistant.R;

import codec.StringCodec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View commonLoadingBg;

    @NonNull
    public final TextView commonLoadingText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public DialogCommonLoadingBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull View commonLoadingBg, @NonNull TextView commonLoadingText,
                                       @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.commonLoadingBg = commonLoadingBg;
        this.commonLoadingText = commonLoadingText;
        this.progressBar = progressBar;
    }

    // Root view of the inflated layout.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters and attaching happens below. With
        // attachToParent true, the parent must therefore not be null.
        View root = inflater.inflate(R.layout.dialog_common_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonLoadingBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one its id is reported.
        int id;
        // Each id is stored before its lookup, so when a break leaves the block, id still holds
        // the view that was not found. Any views found before it are dropped.
        missingId: {
            id = R.id.common_loading_bg;
            View commonLoadingBg = ViewBindings.findChildViewById(rootView, id);
            if (commonLoadingBg == null) {
                break missingId;
            }
            id = R.id.common_loading_text;
            TextView commonLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commonLoadingText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root itself is cast, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new DialogCommonLoadingBinding((ConstraintLayout) rootView, commonLoadingBg,
                    commonLoadingText, progressBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // text in front of it comes from StringCodec.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode("", "").concat(missingId));
    }
}
