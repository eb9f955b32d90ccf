/*
 * Runs the Mine tab inside MainActivity as a user would, against the local server from
 * BackendRule, and checks what each header control and settings row shows or starts. openMineTab
 * builds MainActivity, selects the fourth tab and waits until a MineFragment with a view exists.
 * logIn goes through the rule and waits until the session's user status is loaded, so it can run
 * before or after the tab is open. Server replies arrive asynchronously, so the checks wait with
 * waitFor instead of asserting at once. awaitToast is static, so the other screen tests share it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.findlocation.assistant.R;
import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.dialog.LogoutDialog;
import com.prisavia.location.module.about.AboutActivity;
import com.prisavia.location.module.customerservice.CustomerServiceActivity;
import com.prisavia.location.module.feedback.UserFeedbackActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.mine.manage.AccountManageActivity;
import com.prisavia.location.module.permission.PermissionSettingActivity;
import com.prisavia.location.module.urgent.UrgentActivity;


import mine.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab as a user runs it in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The display-name checks below rely on the last four digits of this number.
     */
    private static final String PHONE = "13700001234";

    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private MainActivity activity;
    private MineFragment mine;

    /** Logs in and waits for the membership state that comes with the session. */
    static void logIn(testsupport.BackendRule backend, String phone) {
        backend.loginAs(phone);
        // The wait ends once the session's user-status LiveData holds a value, which the tab's
        // membership checks depend on.
        waitFor(() -> LocationSessionManager.create(ApplicationProvider.getApplicationContext()).getUserStatus().getValue() != null);
    }

    private void openMineTab() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the Mine tab; its fragment is created lazily, hence the wait below.
        activity.binding.tabLayout.getTabAt(3).select();
        waitFor(() -> mineFragment() != null);
        mine = mineFragment();
    }

    private MineFragment mineFragment() {
        // Returns only a MineFragment whose view exists, so one that is attached but not yet
        // inflated counts as absent; returns null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private Intent next() {
        // Consumes the next started intent; returns null when nothing has been started since the
        // last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent awaitNext() {
        // Used for clicks whose start waits on a server reply; peek leaves the intent in place for
        // next() to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next();
    }

    private void clickRow(int index) {
        // Rows are addressed by position in settingsContainer: 0 urgent contacts, 1 customer
        // service, 2 permissions, 3 account, 4 feedback, 5 share, 6 about, as the tests below use
        // them.
        mine.binding.settingsContainer.getChildAt(index).performClick();
    }

    /** The next toast shown (waits for it), consumed. */
    static String awaitToast() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // The reset keeps a later call from returning this same toast again.
        ShadowToast.reset();
        return text;
    }

    @Test
    public void headerShowsLoginStateAndOpensLogin() throws Exception {
        openMineTab();
        assertEquals("Not logged in", mine.binding.tvDisplayName.getText().toString());
        assertEquals(View.GONE, mine.binding.btnLogout.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.tvLoginTip.getVisibility());
        assertEquals(mine.getString(R.string.mine_member_inactive), mine.binding.tvMemberStatus.getText().toString());
        mine.binding.layoutHeader.performClick();
        // When logged out, a header click opens the login screen with a code-type extra; the
        // default of 0 makes a missing extra fail.
        Intent login = next();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1001, login.getIntExtra(LoginCodeActivity.EXTRA_CODE_TYPE, 0));

        logIn(backend, PHONE);
        // Logging in while the tab is open updates the header through the session status, which
        // shows the last four digits of the phone number.
        waitFor(() -> mine.binding.tvDisplayName.getText().toString().endsWith("1234"));
        assertEquals("Phone ending in 1234", mine.binding.tvDisplayName.getText().toString());
        assertEquals("Sharing your location with friends", mine.binding.tvNickname.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.btnLogout.getVisibility());
        assertEquals(View.GONE, mine.binding.tvLoginTip.getVisibility());
        // Once logged in, a header click starts nothing.
        mine.binding.layoutHeader.performClick();
        assertEquals(null, next());
    }

    @Test
    public void logoutAsksThenLogsOut() throws Exception {
        logIn(backend, PHONE);
        openMineTab();
        mine.binding.btnLogout.performClick();
        // Lets the click post the dialog; the latest dialog is then the logout confirmation.
        ShadowLooper.idleMainLooper();
        ((LogoutDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        assertEquals("Logged out", awaitToast());
        // The header returns to its logged-out text asynchronously, after the toast.
        waitFor(() -> mine.binding.tvDisplayName.getText().toString().equals("Not logged in"));
        assertEquals("Not logged in", mine.binding.tvDisplayName.getText().toString());
        assertEquals(View.GONE, mine.binding.btnLogout.getVisibility());
    }

    @Test
    public void memberCentreOpensMemberScreen() throws Exception {
        openMineTab();
        mine.binding.layoutMember.performClick();
        Intent member = next();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(1006, member.getIntExtra(MemberActivity.EXTRA_SOURCE, 0));
    }

    @Test
    public void freeMembershipIsClaimed() throws Exception {
        // The server offers 7 days to this number before login, so the claim reply names 7 days in
        // the toast.
        backend.server.offerFreeMembership(PHONE, 7);
        logIn(backend, PHONE);
        openMineTab();
        mine.binding.btnFreeMember.performClick();
        assertEquals("You got 7 days of free membership", awaitToast());
    }

    @Test
    public void freeMembershipRefusals() throws Exception {
        openMineTab();
        mine.binding.btnFreeMember.performClick();
        assertEquals(LoginCodeActivity.class.getName(), next().getComponent().getClassName());

        logIn(backend, PHONE);
        mine.binding.btnFreeMember.performClick();
        assertEquals("Free membership is not available", awaitToast());

        backend.server.grantMembership(PHONE);
        mine.binding.btnFreeMember.performClick();
        assertEquals("You are already a member", awaitToast());

        backend.server.stop();
        mine.binding.btnFreeMember.performClick();
        assertEquals("Network error, please try again", awaitToast());
    }

    @Test
    public void urgentContactsBehindLoginAndMembership() throws Exception {
        openMineTab();
        clickRow(0);
        assertEquals(LoginCodeActivity.class.getName(), next().getComponent().getClassName());

        logIn(backend, PHONE);
        clickRow(0);
        Intent member = next();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(1006, member.getIntExtra(MemberActivity.EXTRA_SOURCE, 0));
        // Without membership, row 0 sends the user to the member screen, and the status text reads
        // not a member.
        assertEquals("Not a member yet", mine.binding.tvMemberStatus.getText().toString());

        backend.server.grantMembership(PHONE);
        // Granting on the server alone changes nothing in the app; refreshStatus fetches the new
        // status, and the wait holds until it is no longer expired.
        LocationSessionManager.create(activity).refreshStatus();
        waitFor(() -> !LocationSessionManager.create(activity).getUserStatus().getValue().isExpired());
        assertEquals("You are a member", mine.binding.tvMemberStatus.getText().toString());
        clickRow(0);
        Intent urgent = next();
        assertEquals(UrgentActivity.class.getName(), urgent.getComponent().getClassName());
        assertEquals(1002, urgent.getIntExtra(UrgentActivity.EXTRA_INDEX, 0));
    }

    @Test
    public void customerServiceOpensTheChannelTheBackendNames() throws Exception {
        openMineTab();
        clickRow(1);
        Intent chat = awaitNext();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        // In the default setup, the server's service URL opens inside CustomerServiceActivity.
        assertEquals(backend.server.getBaseUrl() + "service", chat.getStringExtra(CustomerServiceActivity.EXTRA_URL));

        // Channel type 2 with a URL makes the row open that URL with ACTION_VIEW in another app
        // instead.
        backend.server.setCustomerService(2, backend.server.getBaseUrl() + "chat");
        clickRow(1);
        Intent link = awaitNext();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(backend.server.getBaseUrl() + "chat", link.getDataString());
    }

    @Test
    public void customerServiceOfTheSdkOrNoneIsNotThere() throws Exception {
        openMineTab();
        // Types 3 and 0 both give the not-available toast and start nothing.
        backend.server.setCustomerService(3, null);
        clickRow(1);
        assertEquals("No customer service is available", awaitToast());
        backend.server.setCustomerService(0, null);
        clickRow(1);
        assertEquals("No customer service is available", awaitToast());
        assertEquals(null, next());

        backend.server.stop();
        clickRow(1);
        assertEquals("Network error, please try again", awaitToast());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        openMineTab();
        clickRow(2);
        assertEquals(PermissionSettingActivity.class.getName(), next().getComponent().getClassName());
        clickRow(3);
        assertEquals(AccountManageActivity.class.getName(), next().getComponent().getClassName());
        clickRow(4);
        assertEquals(UserFeedbackActivity.class.getName(), next().getComponent().getClassName());
        // Row 5 is share, tested separately; skipping it here keeps its chooser intent out of the
        // queue.
        clickRow(6);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void shareHandsTheLinkToTheShareSheet() throws Exception {
        openMineTab();
        // The share text depends on saved config, so the click waits until that value is
        // non-empty.
        waitFor(() -> !ConfigRepository.readSavedValue().isEmpty());
        clickRow(5);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Find each other with Location\nShare your location with your family and friends\n"));
        // The text is the two fixed lines followed by the server's share URL.
        assertTrue(text, text.endsWith(backend.server.getBaseUrl() + "share"));
    }
}
