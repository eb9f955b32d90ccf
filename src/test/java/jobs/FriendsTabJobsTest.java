/*
 * Tests the friends tab of the main screen against the test backend, and also holds the phone
 * constants and helpers that the settings test imports. openFriendsTab builds MainActivity,
 * selects the first tab and finds the attached FriendsFragment. row() lays out the RecyclerView by
 * hand and searches its bound rows by display name. clearStarted drains the queue of started
 * intents so that assertStarted and trackUser read only the intent caused by the click under test.
 * The tests cover the list contents, the login and membership gates on each button, emergency
 * contacts, SOS alerts and the long-press popup that leads to a friend's settings.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.findlocation.assistant.R;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.friends.setting.FriendsSettingActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.message.MessageActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.module.urgent.UrgentActivity;


import friends.FriendsAdapter;
import friends.FriendsFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The friends tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTabJobsTest {

    /**
     * These numbers are both the users' identities on the server and the names their rows show
     * when no remark is set.
     */
    static final String ME = "13700000001";
    static final String FRIEND = "13700000002";
    static final String CONTACT = "13700000009";
    /** The current (virtual) user the stand-in serves. */
    static final String DEMO = "Demo friend";

    @Rule public final testsupport.BackendRule backend = new testsupport.BackendRule();

    /**
     * All resources, toasts and started intents in these tests are read through this application
     * context.
     */
    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    static FriendsFragment openFriendsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the first tab; the settle lets the fragment attach before the fragment manager
        // is searched.
        main.binding.tabLayout.getTabAt(0).select();
        settle(300);
        FriendsFragment tab = null;
        // Every attached fragment is scanned and the last FriendsFragment found wins;
        // assertNotNull fails the test if none attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendsFragment) {
                tab = (FriendsFragment) fragment;
            }
        }
        assertNotNull(tab);
        return tab;
    }

    static View row(FriendsFragment tab, String name) {
        RecyclerView list = tab.binding.rvFriends;
        // A one-element array, because the lambda cannot assign to a local variable.
        View[] found = new View[1];
        waitFor(() -> {
            // Measuring and laying out by hand on each poll makes the RecyclerView bind child rows
            // for its current data; rows lying below the 2400-pixel height are not children, so
            // they cannot be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2400);
            for (int i = 0; i < list.getChildCount(); i++) {
                FriendsAdapter.FriendViewHolder holder = (FriendsAdapter.FriendViewHolder) list.getChildViewHolder(list.getChildAt(i));
                // Rows with no bound user are skipped; if two rows share a name, the last one
                // wins.
                if (holder.binding.getUserInfo() != null && name.equals(holder.binding.getUserInfo().getDisplayName())) {
                    found[0] = holder.itemView;
                }
            }
            // Returning false keeps waitFor polling, so a row that never appears ends the test
            // through waitFor.
            return found[0] != null;
        });
        return found[0];
    }

    static void clearStarted() {
        // Each call removes one started intent, and the empty body is intended: the loop stops
        // once the queue is empty.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the start-up opened
        }
    }

    /** The screen started since {@link #clearStarted()}: its class and its int extra. */
    static void assertStarted(Class<? extends Activity> screen, String extra, int value) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The failure message names the screen that was expected.
        assertNotNull("nothing started, wanted " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null extra skips the extra check; otherwise a missing extra reads as -1 and fails
        // unless -1 was the value wanted.
        if (extra != null) {
            assertEquals(value, intent.getIntExtra(extra, -1));
        }
    }

    static UserInfo trackUser() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), intent.getComponent().getClassName());
        // Fails unless the next started screen is TrackActivity, then returns the user it was
        // started for.
        return intent.getParcelableExtra(TrackActivity.EXTRA_USER);
    }

    static void assertToast(int text) {
        assertEquals(app().getString(text), ShadowToast.getTextOfLatestToast());
    }

    /** A user of another phone asks me to be friends, through the stand-in's API as their app does. */
    static void requestFriendship(testsupport.BackendRule backend, String from, String to) {
        // The sender is given membership before sending, as in every test here that sends a
        // request.
        backend.server.grantMembership(from);
        // Success is judged by the substring "code":0 in the raw response body.
        assertTrue(backend.callAs(from, "api/friend/request/send", "{\"phone\":\"" + to + "\"}").contains("\"code\":0"));
    }

    @Test
    public void listShowsMeTheCurrentUserAndMyFriends_andPendingRequests() throws Exception {
        backend.server.setConfigValue(4, true);
        backend.server.makeFriends(ME, FRIEND);
        requestFriendship(backend, "13700000003", ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        row(tab, FRIEND);
        row(tab, DEMO);
        // Three rows are expected: my own row first, labelled with the "my" string, then the
        // friend and the demo friend; the pending request shows only as the count 1 on the message
        // badge.
        assertTrue(tab.adapter.friends.get(0).isMine());
        assertEquals(app().getString(R.string.my), tab.adapter.friends.get(0).getDisplayName());
        assertEquals(3, tab.adapter.getItemCount());
        assertEquals("1", tab.binding.tvMessageCount.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.tvMessageCount.getVisibility());
    }

    @Test
    public void friendRowOpensTheFriendsTrackForAMember() throws Exception {
        backend.server.makeFriends(ME, FRIEND);
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        View friendRow = row(tab, FRIEND);
        // Cleared after the row lookup, so only the intent from the click is read.
        clearStarted();
        friendRow.performClick();
        assertEquals(FRIEND, trackUser().getPhone());
    }

    @Test
    public void trackGates_nonMemberGoesToMembership_demoFriendNeedsNone() throws Exception {
        backend.server.setConfigValue(4, true);
        backend.server.makeFriends(ME, FRIEND);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        View friendRow = row(tab, FRIEND);
        clearStarted();
        friendRow.performClick();
        // Without membership, a friend's row leads to MemberActivity with source 1003, while the
        // demo row below opens TrackActivity directly for a virtual user.
        assertStarted(MemberActivity.class, MemberActivity.EXTRA_SOURCE, 1003);
        row(tab, DEMO).performClick();
        assertTrue(trackUser().isVirtual());
    }

    @Test
    public void myRowOpensTheCurrentUsersTrack() throws Exception {
        backend.server.setConfigValue(4, true);
        // Nobody is logged in here, so my row still opens TrackActivity, for a virtual user.
        FriendsFragment tab = openFriendsTab();
        row(tab, DEMO);
        clearStarted();
        row(tab, app().getString(R.string.my)).performClick();
        assertTrue(trackUser().isVirtual());
    }

    @Test
    public void addFriendOpensTheAddFriendScreenForAMember() throws Exception {
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        // Waits until the member info loaded from the server shows membership as not expired, so
        // the click is not gated.
        waitFor(() -> !tab.viewModel.getMemberInfo().getValue().isExpired());
        clearStarted();
        tab.binding.btnAddFriend.performClick();
        assertStarted(AddFriendActivity.class, AddFriendActivity.EXTRA_SOURCE_TYPE, 23);
    }

    @Test
    public void urgentOpensTheContactsScreen() throws Exception {
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        clearStarted();
        tab.binding.btnUrgent.performClick();
        assertStarted(UrgentActivity.class, UrgentActivity.EXTRA_INDEX, 1001);
    }

    static void addContact(FriendsFragment tab, String phone) {
        // subscribe() starts the add; the wait then relies on a newly added contact becoming the
        // selected device.
        tab.viewModel.urgentRepository.addDevice(phone).subscribe();
        waitFor(() -> tab.viewModel.urgentRepository.getSelectedDevice() != null);
    }

    @Test
    public void emergencyContactDialsTheDefaultContact() throws Exception {
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        waitFor(() -> !tab.viewModel.getMemberInfo().getValue().isExpired());
        addContact(tab, CONTACT);
        clearStarted();
        tab.binding.btnEmergencyContact.performClick();
        // The click only opens the dialler with a tel: URI for the contact; it does not place the
        // call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + CONTACT, dial.getDataString());
    }

    @Test
    public void emergencyContact_noContactOrNoDefaultOpensTheContactsScreen() throws Exception {
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        waitFor(() -> !tab.viewModel.getMemberInfo().getValue().isExpired());
        clearStarted();
        tab.binding.btnEmergencyContact.performClick();
        assertStarted(UrgentActivity.class, UrgentActivity.EXTRA_INDEX, 1001);

        addContact(tab, CONTACT);
        // Disabling the only contact leaves no selected device, so the next click shows
        // contact_no_default and opens the contacts screen.
        tab.viewModel.urgentRepository.updateDeviceEnabled(CONTACT, false).subscribe();
        waitFor(() -> tab.viewModel.urgentRepository.getSelectedDevice() == null);
        tab.binding.btnEmergencyContact.performClick();
        assertToast(R.string.contact_no_default);
        assertStarted(UrgentActivity.class, UrgentActivity.EXTRA_INDEX, 1001);
    }

    @Test
    public void sosAlertsTheDefaultContact() throws Exception {
        backend.server.grantMembership(ME);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        waitFor(() -> !tab.viewModel.getMemberInfo().getValue().isExpired());
        addContact(tab, CONTACT);
        tab.binding.btnSos.performClick();
        waitFor(() -> app().getString(R.string.send_help_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server records each alert as "sender -> contact".
        assertEquals(ME + " -> " + CONTACT, backend.server.sentAlerts().get(0));
    }

    @Test
    public void sosErrors_membershipRequiredThenNoContact() throws Exception {
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        clearStarted();
        tab.binding.btnSos.performClick();
        // Without membership, SOS shows request_fail and opens MemberActivity with source 0.
        waitFor(() -> app().getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(MemberActivity.class, MemberActivity.EXTRA_SOURCE, 0);

        backend.server.grantMembership(ME);
        tab.binding.btnSos.performClick();
        // With membership but no contact, SOS shows send_help_fail and the server records no
        // alert.
        waitFor(() -> app().getString(R.string.send_help_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.sentAlerts().isEmpty());
    }

    @Test
    public void messagesOpensTheMessageScreen() throws Exception {
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        clearStarted();
        tab.binding.btnMessage.performClick();
        assertStarted(MessageActivity.class, null, 0);
    }

    @Test
    public void gatesWhenLoggedOut_loginFirstExceptAddFriend() throws Exception {
        FriendsFragment tab = openFriendsTab();
        // Waits for FALSE rather than just non-null, so the gates act on a settled logged-out
        // state.
        waitFor(() -> Boolean.FALSE.equals(tab.viewModel.getLoggedIn().getValue()));
        clearStarted();
        tab.binding.btnAddFriend.performClick();
        // Logged out, add friend goes to membership while the other buttons go to login.
        assertStarted(MemberActivity.class, MemberActivity.EXTRA_SOURCE, 1002);
        tab.binding.btnUrgent.performClick();
        assertStarted(LoginCodeActivity.class, LoginCodeActivity.EXTRA_CODE_TYPE, 1004);
        tab.binding.btnEmergencyContact.performClick();
        assertStarted(LoginCodeActivity.class, LoginCodeActivity.EXTRA_CODE_TYPE, 1004);
        tab.binding.btnMessage.performClick();
        assertStarted(LoginCodeActivity.class, LoginCodeActivity.EXTRA_CODE_TYPE, 1004);
        // a friend's track (no friend rows are listed logged out): login comes before membership in this flavour
        tab.viewModel.onFriendClick(new UserInfo());
        assertStarted(LoginCodeActivity.class, LoginCodeActivity.EXTRA_CODE_TYPE, 1003);
        // No further screen may have been started by the clicks above.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void friendMorePopupOpensTheFriendsSettings() throws Exception {
        backend.server.makeFriends(ME, FRIEND);
        backend.loginAs(ME);
        FriendsFragment tab = openFriendsTab();
        // Long-press on my row is not handled and returns false; on a friend's row it is handled
        // and shows the popup.
        assertFalse(row(tab, app().getString(R.string.my)).performLongClick());
        assertTrue(row(tab, FRIEND).performLongClick());
        PopupWindow popup = tab.morePopup;
        assertTrue(popup.isShowing());
        clearStarted();
        popup.getContentView().findViewById(R.id.tv_view_phone).performClick();
        // The popup's view-phone item starts the friend's settings and dismisses the popup.
        assertStarted(FriendsSettingActivity.class, null, 0);
        assertFalse(popup.isShowing());
        // Building the activity after the click shows that it picks up the friend the popup passed
        // on.
        Activity settings = Robolectric.buildActivity(FriendsSettingActivity.class).setup().get();
        assertEquals(FRIEND, ((FriendsSettingActivity) settings).viewModel.getUserInfo().getValue().getPhone());
    }
}
