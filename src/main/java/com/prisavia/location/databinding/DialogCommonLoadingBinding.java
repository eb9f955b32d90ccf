package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.findlocation.assistant.R;

import codec.StringCodec;

import d.o0_2;
import d.q0_2;

import j3.c_2;
import j3.d_2;

public final class DialogCommonLoadingBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final View commonLoadingBg;

    @o0_2
    public final TextView commonLoadingText;

    @o0_2
    public final ProgressBar progressBar;

    public DialogCommonLoadingBinding(@o0_2 ConstraintLayout rootView,
                                       @o0_2 View commonLoadingBg, @o0_2 TextView commonLoadingText,
                                       @o0_2 ProgressBar progressBar) {
        this.rootView = rootView;
        this.commonLoadingBg = commonLoadingBg;
        this.commonLoadingText = commonLoadingText;
        this.progressBar = progressBar;
    }

    // Root view of the inflated layout.
    @Override
    @o0_2
    public ConstraintLayout b() {
        return rootView;
    }

    @o0_2
    public static DialogCommonLoadingBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialogCommonLoadingBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialogCommonLoadingBinding bind(@o0_2 View rootView) {
        // Looks up each required child; on the first missing one its id is reported.
        int id;
        missingId: {
            id = R.id.common_loading_bg;
            View commonLoadingBg = d_2.a(rootView, id);
            if (commonLoadingBg == null) {
                break missingId;
            }
            id = R.id.common_loading_text;
            TextView commonLoadingText = (TextView) d_2.a(rootView, id);
            if (commonLoadingText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) d_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new DialogCommonLoadingBinding((ConstraintLayout) rootView, commonLoadingBg,
                    commonLoadingText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode("", "").concat(missingId));
    }
}
