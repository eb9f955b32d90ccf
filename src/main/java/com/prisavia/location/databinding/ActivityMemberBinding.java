/*
 * Builds the member screen's view holder by inflating activity_member or wrapping an existing
 * view, and resolves every child once by id. It has no observable state, dirty flags or rebinding;
 * callers update the views directly through the public fields. bind checks the six children in a
 * fixed order and stops at the first one missing. The current id is kept so the thrown exception
 * names that view.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findlocation.assistant.R;

/**
 * View binding of activity_member (MemberActivity): toolbar, membership state, the plans, the reviews, the terms
 * check box and the buy button.
 */
public final class ActivityMemberBinding implements ViewBinding {
    /**
     * The root is the inflated layout itself, not a child, and is what getRoot returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMemberStatus;
    @NonNull
    public final RecyclerView rvPlans;
    @NonNull
    public final RecyclerView rvEvaluate;
    @NonNull
    public final CheckBox cbTerms;
    @NonNull
    public final TextView btnBuy;

    public ActivityMemberBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView tvMemberStatus,
                                 @NonNull RecyclerView rvPlans, @NonNull RecyclerView rvEvaluate,
                                 @NonNull CheckBox cbTerms, @NonNull TextView btnBuy) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvMemberStatus = tvMemberStatus;
        this.rvPlans = rvPlans;
        this.rvEvaluate = rvEvaluate;
        this.cbTerms = cbTerms;
        this.btnBuy = btnBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters at this point.
        View inflate = layoutInflater.inflate(R.layout.activity_member, viewGroup, false);
        if (attachToParent) {
            // Adds the view manually; attachToParent true therefore needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMemberBinding bind(@NonNull View view) {
        // Each nested check advances id before its lookup, so a missing buy button, for example,
        // leaves id at btn_buy when the exception is thrown.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.tv_member_status;
            TextView tvMemberStatus = ViewBindings.findChildViewById(view, id);
            if (tvMemberStatus != null) {
                id = R.id.rv_plans;
                RecyclerView rvPlans = ViewBindings.findChildViewById(view, id);
                if (rvPlans != null) {
                    id = R.id.rv_evaluate;
                    RecyclerView rvEvaluate = ViewBindings.findChildViewById(view, id);
                    if (rvEvaluate != null) {
                        id = R.id.cb_terms;
                        CheckBox cbTerms = ViewBindings.findChildViewById(view, id);
                        if (cbTerms != null) {
                            id = R.id.btn_buy;
                            TextView btnBuy = ViewBindings.findChildViewById(view, id);
                            if (btnBuy != null) {
                                // The root view must be a LinearLayout; any other root type fails
                                // on this cast even when every child is found.
                                return new ActivityMemberBinding((LinearLayout) view, toolbar, tvMemberStatus,
                                        rvPlans, rvEvaluate, cbTerms, btnBuy);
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
