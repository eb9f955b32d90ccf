/*
 * Receives contact picker results for AddFriendActivity: a picked number goes into the activity's
 * view model, a cancel does nothing, and a denied permission shows a toast.
 */
package com.prisavia.location.module.addfriends;

import com.prisavia.location.utils.PhoneUtil;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

public class PhoneSelectionCallback implements PhoneUtil.ContactPickCallback {
    public final AddFriendActivity activity;

    public PhoneSelectionCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactPicked(String name, String phoneNumber) {
        // Ignores the contact name and keeps only the number; setPhoneNumber uses setValue, so
        // this must run on the main thread.
        AddFriendActivity.getViewModel(activity).setPhoneNumber(phoneNumber);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils.showResToast(R.string.add_friend_print_permission_fail, 0);
    }
}
