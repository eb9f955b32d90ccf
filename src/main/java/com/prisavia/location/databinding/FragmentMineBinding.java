/*
 * Gives the profile screen typed, final references to its header texts, login tip, membership card
 * and status, free membership button, settings row container and log-out button. Both inflate
 * overloads create fragment_mine and pass the new view to bind, which looks up nine children by id
 * and builds the binding only when all are found. Unlike the nested lookups of the other screens,
 * bind runs a flat chain of ifs in which each lookup happens only if the previous one succeeded.
 * getRoot returns the ScrollView.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findlocation.assistant.R;

/**
 * View binding of fragment_mine (MineFragment): the profile header and login tip, the membership card, the free
 * membership button, the container of the settings rows (layout_item_settings) and the log-out button.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ScrollView there, so fragment_mine must have a ScrollView
     * at its top.
     */
    @NonNull
    public final ScrollView root;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final TextView tvDisplayName;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvLoginTip;
    @NonNull
    public final LinearLayout layoutMember;
    @NonNull
    public final TextView tvMemberStatus;
    @NonNull
    public final TextView btnFreeMember;
    @NonNull
    public final LinearLayout settingsContainer;
    @NonNull
    public final TextView btnLogout;

    public FragmentMineBinding(@NonNull ScrollView root, @NonNull LinearLayout layoutHeader,
                               @NonNull TextView tvDisplayName, @NonNull TextView tvNickname,
                               @NonNull TextView tvLoginTip, @NonNull LinearLayout layoutMember,
                               @NonNull TextView tvMemberStatus, @NonNull TextView btnFreeMember,
                               @NonNull LinearLayout settingsContainer, @NonNull TextView btnLogout) {
        this.root = root;
        this.layoutHeader = layoutHeader;
        this.tvDisplayName = tvDisplayName;
        this.tvNickname = tvNickname;
        this.tvLoginTip = tvLoginTip;
        this.layoutMember = layoutMember;
        this.tvMemberStatus = tvMemberStatus;
        this.btnFreeMember = btnFreeMember;
        this.settingsContainer = settingsContainer;
        this.btnLogout = btnLogout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup; because addView adds the view, bind
        // still receives the inflated root.
        View inflate = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // id moves forward only when its lookup runs, so after the chain it names the first
        // missing view.
        int id = R.id.layout_header;
        LinearLayout layoutHeader = ViewBindings.findChildViewById(view, id);
        // Starting every later view at null makes one failed lookup skip all the rest. For
        // example, if tv_login_tip is missing, tvLoginTip stays null and the ifs for layout_member
        // through btn_logout are skipped. btnLogout then stays null and id is still
        // R.id.tv_login_tip.
        TextView tvDisplayName = null;
        TextView tvNickname = null;
        TextView tvLoginTip = null;
        LinearLayout layoutMember = null;
        TextView tvMemberStatus = null;
        TextView btnFreeMember = null;
        LinearLayout settingsContainer = null;
        TextView btnLogout = null;
        if (layoutHeader != null) {
            id = R.id.tv_display_name;
            tvDisplayName = ViewBindings.findChildViewById(view, id);
        }
        if (tvDisplayName != null) {
            id = R.id.tv_nickname;
            tvNickname = ViewBindings.findChildViewById(view, id);
        }
        if (tvNickname != null) {
            id = R.id.tv_login_tip;
            tvLoginTip = ViewBindings.findChildViewById(view, id);
        }
        if (tvLoginTip != null) {
            id = R.id.layout_member;
            layoutMember = ViewBindings.findChildViewById(view, id);
        }
        if (layoutMember != null) {
            id = R.id.tv_member_status;
            tvMemberStatus = ViewBindings.findChildViewById(view, id);
        }
        if (tvMemberStatus != null) {
            id = R.id.btn_free_member;
            btnFreeMember = ViewBindings.findChildViewById(view, id);
        }
        if (btnFreeMember != null) {
            id = R.id.settings_container;
            settingsContainer = ViewBindings.findChildViewById(view, id);
        }
        if (settingsContainer != null) {
            id = R.id.btn_logout;
            btnLogout = ViewBindings.findChildViewById(view, id);
        }
        // btnLogout is non-null only if every earlier lookup succeeded, so this single check
        // covers all nine.
        if (btnLogout != null) {
            // The ScrollView cast happens only after all lookups, so a wrong root type shows as
            // ClassCastException, not the missing-view exception.
            return new FragmentMineBinding((ScrollView) view, layoutHeader, tvDisplayName, tvNickname, tvLoginTip,
                    layoutMember, tvMemberStatus, btnFreeMember, settingsContainer, btnLogout);
        }
        // the first required child view that could not be found
        throw new NullPointerException(view.getResources().getResourceName(id));
    }
}
