/*
 * Gives the friends screen typed, final references to its title bar, message button and count,
 * four action buttons and the friends RecyclerView. Both inflate overloads create fragment_friends
 * and pass the new view to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one is found, throwing otherwise. The constructor only stores
 * its arguments, so the fields never change after bind returns. getRoot hands back the outer
 * LinearLayout for the caller to use as the screen's view.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findlocation.assistant.R;

/**
 * View binding of fragment_friends (FriendsFragment): the title bar with the messages button and its count, the
 * buttons add friend / urgent contacts / emergency contact / SOS, and the friends list.
 */
public final class FragmentFriendsBinding implements ViewBinding {
    /**
     * The same object as the view given to bind, where it is cast to LinearLayout, so the top
     * element of fragment_friends must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView btnMessage;
    @NonNull
    public final TextView tvMessageCount;
    @NonNull
    public final TextView btnAddFriend;
    @NonNull
    public final TextView btnUrgent;
    @NonNull
    public final TextView btnEmergencyContact;
    @NonNull
    public final TextView btnSos;
    @NonNull
    public final RecyclerView rvFriends;

    public FragmentFriendsBinding(@NonNull LinearLayout root, @NonNull LinearLayout titleBar,
                                  @NonNull TextView btnMessage, @NonNull TextView tvMessageCount,
                                  @NonNull TextView btnAddFriend, @NonNull TextView btnUrgent,
                                  @NonNull TextView btnEmergencyContact, @NonNull TextView btnSos,
                                  @NonNull RecyclerView rvFriends) {
        this.root = root;
        this.titleBar = titleBar;
        this.btnMessage = btnMessage;
        this.tvMessageCount = tvMessageCount;
        this.btnAddFriend = btnAddFriend;
        this.btnUrgent = btnUrgent;
        this.btnEmergencyContact = btnEmergencyContact;
        this.btnSos = btnSos;
        this.rvFriends = rvFriends;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the root gets no layout params from a container and
        // the caller must place getRoot itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent supplies layout
        // params while only the explicit addView below adds the view. As a result bind receives
        // the inflated root itself rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_friends, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFriendsBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // nested ifs fall through with id naming that view. For example, if btn_urgent is absent,
        // title_bar through btn_add_friend succeed and the exception message is the resource name
        // of R.id.btn_urgent.
        int id = R.id.title_bar;
        LinearLayout titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.btn_message;
            TextView btnMessage = ViewBindings.findChildViewById(view, id);
            if (btnMessage != null) {
                id = R.id.tv_message_count;
                TextView tvMessageCount = ViewBindings.findChildViewById(view, id);
                if (tvMessageCount != null) {
                    id = R.id.btn_add_friend;
                    TextView btnAddFriend = ViewBindings.findChildViewById(view, id);
                    if (btnAddFriend != null) {
                        id = R.id.btn_urgent;
                        TextView btnUrgent = ViewBindings.findChildViewById(view, id);
                        if (btnUrgent != null) {
                            id = R.id.btn_emergency_contact;
                            TextView btnEmergencyContact = ViewBindings.findChildViewById(view, id);
                            if (btnEmergencyContact != null) {
                                id = R.id.btn_sos;
                                TextView btnSos = ViewBindings.findChildViewById(view, id);
                                if (btnSos != null) {
                                    id = R.id.rv_friends;
                                    RecyclerView rvFriends = ViewBindings.findChildViewById(view, id);
                                    if (rvFriends != null) {
                                        // Reached only when all eight lookups succeed; the cast of
                                        // view is checked here and fails with ClassCastException
                                        // if the layout root is not a LinearLayout.
                                        return new FragmentFriendsBinding((LinearLayout) view, titleBar, btnMessage,
                                                tvMessageCount, btnAddFriend, btnUrgent, btnEmergencyContact, btnSos,
                                                rvFriends);
                                    }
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
