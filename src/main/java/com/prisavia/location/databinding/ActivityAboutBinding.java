/*
 * Holds typed references to the about screen's root LinearLayout and its seven child views with
 * ids. The one-argument inflate, which BindingInflater calls, inflates R.layout.activity_about
 * without a parent and hands the view to bind. bind looks up each child by id and builds the
 * binding only when all are found; otherwise it throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.findlocation.assistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView contactUs;
    @NonNull
    public final TextView officialSite;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView thirdPartyList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView userAgreement;

    public ActivityAboutBinding(@NonNull LinearLayout root, @NonNull TextView contactUs, @NonNull TextView officialSite,
            @NonNull TextView privacyPolicy, @NonNull TextView thirdPartyList, @NonNull Toolbar toolbar,
            @NonNull TextView tvVersion, @NonNull TextView userAgreement) {
        this.root = root;
        this.contactUs = contactUs;
        this.officialSite = officialSite;
        this.privacyPolicy = privacyPolicy;
        this.thirdPartyList = thirdPartyList;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
        this.userAgreement = userAgreement;
    }

    /**
     * Returns the same LinearLayout the binding was built with.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false, so layout params come from the parent if one is
        // given. The view is added by hand only when attachToParent is true, which needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when one fails, the throw below names the
        // id that was missing.
        int id = R.id.contact_us;
        // findChildViewById searches the children of view and returns null when none has the id.
        TextView contactUs = ViewBindings.findChildViewById(view, id);
        // The lookups are nested, so the first null skips the rest and falls through to the throw.
        if (contactUs != null) {
            id = R.id.official_site;
            TextView officialSite = ViewBindings.findChildViewById(view, id);
            if (officialSite != null) {
                id = R.id.privacy_policy;
                TextView privacyPolicy = ViewBindings.findChildViewById(view, id);
                if (privacyPolicy != null) {
                    id = R.id.third_party_list;
                    TextView thirdPartyList = ViewBindings.findChildViewById(view, id);
                    if (thirdPartyList != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = R.id.tv_version;
                            TextView tvVersion = ViewBindings.findChildViewById(view, id);
                            if (tvVersion != null) {
                                id = R.id.user_agreement;
                                TextView userAgreement = ViewBindings.findChildViewById(view, id);
                                if (userAgreement != null) {
                                    // The root is cast to LinearLayout, so the layout's root must
                                    // be one.
                                    return new ActivityAboutBinding((LinearLayout) view, contactUs, officialSite,
                                            privacyPolicy, thirdPartyList, toolbar, tvVersion, userAgreement);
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
