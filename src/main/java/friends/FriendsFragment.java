/*
 * Shows the friends list and a row of action buttons, and forwards every tap to FriendsViewModel,
 * which decides where each tap leads. setupViews wires the adapter and the buttons.
 * observeViewModel then ties three LiveData streams to the view lifecycle: the list goes to the
 * adapter, the request count to the badge, and contact events to the dialer. Both steps
 * dereference viewModel, which initViewModel sets. At most one more-popup exists at a time, kept
 * in morePopup and dismissed when a new one opens or the view is destroyed.
 */
package friends;

import dagger.hilt.android.AndroidEntryPoint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.FragmentFriendsBinding;
import com.prisavia.location.databinding.PopupFriendMoreBinding;
import com.prisavia.location.module.friends.FriendsViewModel;
import com.prisavia.location.module.friends.setting.FriendsSettingActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import model.ContactInfo;

/**
 * The friends tab: me, the current user and my friends (a row opens the track), a friend's "more" menu, and the
 * buttons add friend, urgent contacts, emergency contact, SOS and messages.
 */
@AndroidEntryPoint
public class FriendsFragment extends Hilt_FriendsFragment<FragmentFriendsBinding> {

    /**
     * Set in initViewModel from the fragment's view-model provider; null until then.
     */
    public FriendsViewModel viewModel;

    public FriendsAdapter adapter;

    /**
     * The popup currently showing, if any; showMorePopup replaces it and onDestroyView clears it.
     */
    public PopupWindow morePopup;

    @Override
    public void initStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(FriendsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapter must exist before observing, because the first LiveData values go
        // straight to adapter and binding.
        setupViews();
        observeViewModel();
    }

    public final void setupViews() {
        fitStatusBar(binding.titleBar);
        adapter = new FriendsAdapter();
        adapter.setListener(new FriendsAdapter.FriendActionListener() {
            @Override
            public void onFriendClick(UserInfo userInfo) {
                // The row for the current user goes to a separate view-model action; every other
                // row passes its UserInfo along.
                if (userInfo.isMine()) {
                    viewModel.onSelfClick();
                } else {
                    viewModel.onFriendClick(userInfo);
                }
            }

            @Override
            public void onMoreClick(UserInfo userInfo, View anchor) {
                showMorePopup(userInfo, anchor);
            }
        });
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFriends.setAdapter(adapter);
        binding.btnMessage.setOnClickListener(v -> viewModel.onMessageClick());
        binding.btnAddFriend.setOnClickListener(v -> viewModel.onAddFriendClick());
        binding.btnUrgent.setOnClickListener(v -> viewModel.onUrgentClick());
        binding.btnEmergencyContact.setOnClickListener(v -> viewModel.onEmergencyContactClick());
        binding.btnSos.setOnClickListener(v -> viewModel.onHelpClick());
    }

    public final void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, so
        // a recreated view does not get doubled observers.
        viewModel.getFriends().observe(owner, this::onFriendsChanged);
        viewModel.getRequestCount().observe(owner, this::onRequestCountChanged);
        viewModel.getContactEvent().observe(owner, this::callContact);
    }

    private void onFriendsChanged(List<UserInfo> friends) {
        adapter.submitList(friends);
    }

    private void onRequestCountChanged(String count) {
        binding.tvMessageCount.setText(count);
        // An empty or null count hides the badge; any text, including "0", shows it.
        binding.tvMessageCount.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }

    /**
     * The emergency contact shortcut: dials the default emergency contact.
     */
    private void callContact(ContactInfo contact) {
        // Without a contact or with an empty number nothing happens, so no dial screen opens with
        // a bare "tel:".
        if (contact == null || TextUtils.isEmpty(contact.getPhone())) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in and the user still has to
        // press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhone()));
        startActivity(intent);
    }

    /**
     * A friend's menu: delete, remark, location sharing and phone number, each done on the friend's settings page.
     */
    public final void showMorePopup(UserInfo userInfo, View anchor) {
        // Closes any popup already open before this one replaces it in morePopup.
        if (morePopup != null) {
            morePopup.dismiss();
        }
        PopupFriendMoreBinding popupBinding = PopupFriendMoreBinding.inflate(getLayoutInflater());
        // The last argument makes the popup focusable, so a touch outside or the back key
        // dismisses it.
        PopupWindow popup = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // All four menu rows share this listener: it closes the popup and then opens the settings
        // page for this friend.
        View.OnClickListener openSettings = v -> {
            popup.dismiss();
            FriendsSettingActivity.start(requireContext(), userInfo);
        };
        popupBinding.deleteView.setOnClickListener(openSettings);
        popupBinding.remarkView.setOnClickListener(openSettings);
        popupBinding.openView.setOnClickListener(openSettings);
        popupBinding.phoneView.setOnClickListener(openSettings);
        // Offsets put the popup's corner at the anchor's centre. For example, a 48×48 anchor gives
        // x +24 and y −24, which moves it right and up from the anchor's bottom-left.
        popup.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
        morePopup = popup;
    }

    @Override
    public void onDestroyView() {
        // The popup outlives the view unless it is closed here, so it is dismissed and the
        // reference dropped before the view goes away.
        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }
        super.onDestroyView();
    }
}
