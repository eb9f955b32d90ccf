/*
 * Robolectric tests drive the SMS-code login screen and the add-friend screen against the backend
 * held by BackendRule, whose server the tests also query for issued codes. Each test prepares
 * server state first (memberships, sessions, friendships), then logs in through loginAs if needed,
 * and only then opens a screen. The helpers fill the data-bound views, click, and poll with
 * waitFor until a toast or LiveData value appears. awaitToast clears the toast record after each
 * match so that the next wait cannot be satisfied by an earlier toast.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.idle;
import static testsupport.Wait.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.findlocation.assistant.R;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.ActivityAddFriendBindingImpl;
import com.prisavia.location.databinding.ActivityCodeLoginBindingImpl;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.LocationUploader;

import encoding.StringEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in by SMS code and adding a friend, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndAddFriendJobsTest {

    private static final String ME = "13800001111";
    private static final String FRIEND = "13900002222";

    /**
     * Each test gets its own backend; its server field is used both to seed state and to read back
     * issued SMS codes and orders.
     */
    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Waits until the latest toast text equals the resource string, then resets the record.
     * Without the reset, repeated identical toasts, such as the five code errors below, would all
     * match the first one at once.
     */
    private void awaitToast(int res) {
        waitFor(() -> app.getString(res).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * A manager is asked for anew on each call rather than held in a field.
     */
    private LocationSessionManager session() {
        return LocationSessionManager.create(app);
    }

    /** Logs in and waits for the membership state that comes with the session. */
    private void loginAs(String phone) {
        // waitFor blocks until the user status LiveData has a value, so membership gating is
        // already decided when a screen is opened afterwards.
        backend.loginAs(phone);
        waitFor(() -> session().getUserStatus().getValue() != null);
    }

    private ActivityCodeLoginBindingImpl openLogin() {
        // The binding is cast to its generated implementation to reach the individual views.
        return (ActivityCodeLoginBindingImpl) Robolectric.buildActivity(LoginCodeActivity.class).setup().get().binding;
    }

    private AddFriendActivity openAddFriend() {
        // Every add-friend test opens the screen with source type 0.
        Intent intent = new Intent(app, AddFriendActivity.class).putExtra(AddFriendActivity.EXTRA_SOURCE_TYPE, 0);
        return Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
    }

    /** Types the number, taps "add" and confirms in the add-friend dialog. */
    private static void requestFriend(AddFriendActivity activity, String phone) {
        // idle() between the two clicks drains the posted work that creates addFriendDialog;
        // clicking tvAdd before that would find the field unset.
        ActivityAddFriendBindingImpl binding = (ActivityAddFriendBindingImpl) activity.binding;
        binding.phoneEdit.setText(phone);
        binding.addButton.performClick();
        idle();
        activity.addFriendDialog.binding.tvAdd.performClick();
    }

    private static String sharedText(Activity activity) {
        // getNextStartedActivity consumes the recorded start, so two calls in a row each see their
        // own share rather than the same one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the inner intent wrapped by the chooser, not on the chooser
        // itself.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    // --- LoginCodeActivity ---

    @Test
    public void requestsACodeCountsDownAndRefusesAskingAgainTooSoon() throws Exception {
        ActivityCodeLoginBindingImpl login = openLogin();
        login.phoneEdit.setText(ME);
        login.sendCodeView.performClick();
        awaitToast(R.string.login_verification_code_request_success_toast);
        String code = backend.server.lastSmsCode(ME);
        // The server issues six-digit codes.
        assertEquals(6, code.length());
        // The button text must show the countdown's first value, "60", while the button stays
        // disabled.
        waitFor(() -> app.getString(R.string.login_code_countdown, "60").equals(login.sendCodeView.getText().toString()));
        assertFalse(login.sendCodeView.isEnabled());

        // A tap during the countdown is answered with the "too frequently" toast instead of a new
        // request.
        login.sendCodeView.performClick();
        awaitToast(R.string.login_request_code_frequently_toast);
        // A second screen has an enabled button, so this refusal shows the limit is kept beyond
        // the first screen's disabled state.
        ActivityCodeLoginBindingImpl again = openLogin(); // a new screen within the 60 s
        again.phoneEdit.setText(ME);
        again.sendCodeView.performClick();
        awaitToast(R.string.login_request_code_frequently_toast);
        // The stored code is unchanged, so neither refused tap produced a new SMS.
        assertEquals(code, backend.server.lastSmsCode(ME));
    }

    @Test
    public void codeRequestRefusesAnEmptyOrInvalidNumber() throws Exception {
        ActivityCodeLoginBindingImpl login = openLogin();
        // With no number at all the length message appears; with eleven spaces the length passes
        // but the number is refused as invalid.
        login.sendCodeView.performClick();
        awaitToast(R.string.login_phone_num_11);
        login.phoneEdit.setText("           ");
        login.sendCodeView.performClick();
        awaitToast(R.string.login_phone_num_invalid_tips);
        assertNull(backend.server.lastSmsCode(""));
    }

    @Test
    public void logsInWithTheSmsCodeOnceTheAgreementIsTicked() throws Exception {
        // The friendship is created before login so that the friend list loaded by the new session
        // has exactly one entry.
        backend.server.makeFriends(ME, FRIEND);
        LocationUploader.running = false; // static: an earlier test's login may have left it on
        ActivityCodeLoginBindingImpl login = openLogin();
        login.phoneEdit.setText(ME);
        login.sendCodeView.performClick();
        awaitToast(R.string.login_verification_code_request_success_toast); // the app has had the answer too
        login.codeEdit.setText(backend.server.lastSmsCode(ME));
        login.loginView.performClick();
        // A correct code is still refused while the agreement box is unticked.
        awaitToast(R.string.login_agree_not_checked_toast);

        login.cbAgree.performClick();
        login.loginView.performClick();
        awaitToast(R.string.login_success);
        LocationSessionManager session = session();
        assertTrue(session.getLoggedIn().getValue());
        // A successful login finishes the login screen.
        assertTrue(((Activity) login.getRoot().getContext()).isFinishing());
        // the session is kept and works: the membership state comes back with it, the lists reload, uploads run
        waitFor(() -> session.getUserStatus().getValue() != null);
        assertTrue(LocationSessionManager.getAccount().endsWith(ME));
        // The stored session value equals the in-memory account, so the login survives a restart.
        assertEquals(LocationSessionManager.getAccount(), LocationSessionManager.getStoredSession());
        // The list reload is asynchronous, so the test waits for a list of size one before reading
        // its first entry.
        waitFor(() -> session.userRepository.userListData.getValue() != null
                && session.userRepository.userListData.getValue().size() == 1);
        assertEquals(FRIEND, session.userRepository.userListData.getValue().get(0).getPhone());
        assertTrue(LocationUploader.running);
    }

    @Test
    public void wrongCodeShows1005AndFiveFailuresLockTheLogin() throws Exception {
        ActivityCodeLoginBindingImpl login = openLogin();
        login.phoneEdit.setText(ME);
        login.sendCodeView.performClick();
        awaitToast(R.string.login_verification_code_request_success_toast); // the app has had the answer too
        String code = backend.server.lastSmsCode(ME);
        login.cbAgree.performClick();
        // The wrong code is chosen so it can never equal the real one: if the issued code is
        // "000000", "111111" is used instead.
        login.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        // Each of the five wrong attempts is matched separately, which works only because
        // awaitToast resets after each match.
        for (int i = 0; i < 5; i++) {
            login.loginView.performClick();
            awaitToast(R.string.login_verification_code_error_toast);
        }
        // After five failures even the correct code is answered with "too often" and the session
        // stays logged out.
        login.codeEdit.setText(code);
        login.loginView.performClick();
        awaitToast(R.string.login_too_often_toast);
        assertFalse(session().getLoggedIn().getValue());
        // The lock does not issue a new code.
        assertEquals(code, backend.server.lastSmsCode(ME));
    }

    @Test
    public void agreementLinksOpenTheBrowser() {
        ActivityCodeLoginBindingImpl login = openLogin();
        TextView agreement = login.tvAgreement;
        // The agreement text must carry exactly three clickable spans.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        ShadowActivity activity = shadowOf((Activity) agreement.getContext());
        // Every span must start BrowserActivity; each iteration consumes its own start.
        for (ClickableSpan link : links) {
            link.onClick(agreement);
            assertEquals(BrowserActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void phoneStateTipShowsUntilThePermissionIsAnswered() {
        ActivityCodeLoginBindingImpl login = openLogin();
        LoginCodeActivity activity = (LoginCodeActivity) login.getRoot().getContext();
        // The tip popup is built with the phone-state title but is not shown when the screen
        // opens.
        TextView tip = activity.tipsPopup.getContentView().findViewById(R.id.tv_toast_content);
        assertEquals(app.getString(R.string.request_phone_state_title), tip.getText().toString());
        assertFalse(activity.tipsPopup.isShowing());

        // Once the permission is granted, a freshly opened login screen never creates the popup,
        // so its field stays null.
        shadowOf(app).grantPermissions(StringEncoder.decrypt("", ""));
        assertNull(((LoginCodeActivity) openLogin().getRoot().getContext()).tipsPopup);
    }

    // --- AddFriendActivity ---

    @Test
    public void addFriendFillsThePhoneFromContactsAndTellsWhenAccessIsDenied() throws Exception {
        // Without the permission, tapping the contacts button first shows a rationale dialog. Its
        // positive button leads to the permission-failure toast because the permission is still
        // not granted.
        AddFriendActivity activity = openAddFriend();
        ActivityAddFriendBindingImpl binding = (ActivityAddFriendBindingImpl) activity.binding;
        binding.contactButton.performClick();
        idle();
        CommonRemindDialog rationale = (CommonRemindDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.request_contacts_content), rationale.binding.tvContent.getText().toString());
        rationale.binding.tvPositive.performClick();
        awaitToast(R.string.add_friend_print_permission_fail);

        // The contact is stored with spaces in its number.
        testsupport.AddressBook.install("Ann", "139 0000 3333");
        shadowOf(app).grantPermissions(StringEncoder.decrypt("", ""));
        binding.contactButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result points at a contact row through the contacts content URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idle();
        // The filled number has the spaces removed: "139 0000 3333" becomes "13900003333".
        assertEquals("13900003333", binding.phoneEdit.getText().toString());
    }

    @Test
    public void sendsAFriendRequest() throws Exception {
        // The sender must be a member and the target must have a server session, so the request is
        // accepted, the success toast appears, and the screen finishes.
        backend.server.grantMembership(ME);
        backend.server.createSession(FRIEND);
        loginAs(ME);
        AddFriendActivity activity = openAddFriend();
        requestFriend(activity, FRIEND);
        awaitToast(R.string.request_success);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addFriendRefusesEmptyOrInvalidNumbersThenGatesLoginBeforeMembership() throws Exception {
        AddFriendActivity activity = openAddFriend();
        ActivityAddFriendBindingImpl binding = (ActivityAddFriendBindingImpl) activity.binding;
        // An empty field gives "no number", and eleven spaces give the "error" message; neither
        // reaches the login or membership checks.
        binding.addButton.performClick();
        awaitToast(R.string.add_friend_print_no);
        binding.phoneEdit.setText("           ");
        binding.addButton.performClick();
        awaitToast(R.string.add_friend_print_error);

        // neither logged in nor a member: flavour 0 asks for the login first
        binding.phoneEdit.setText(FRIEND);
        // A valid number while logged out shows the login reminder dialog. Its positive button
        // starts login with code type 1005.
        binding.addButton.performClick();
        idle();
        CommonRemindDialog remind = (CommonRemindDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_remind), remind.binding.tvContent.getText().toString());
        remind.binding.tvPositive.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1005, next.getIntExtra(LoginCodeActivity.EXTRA_CODE_TYPE, -1));

        // logged in, not a member: the membership page
        loginAs(ME);
        binding.addButton.performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1005, next.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));
        assertNull(activity.addFriendDialog);
    }

    @Test
    public void addFriendShowsWhyTheServerRefusedTheRequest() throws Exception {
        // The server prepares three distinct refusals and outcomes: own number, an existing
        // friend, and a registered non-friend.
        backend.server.grantMembership(ME);
        backend.server.createSession(FRIEND);
        backend.server.makeFriends(ME, "13700004444");
        loginAs(ME);
        AddFriendActivity activity = openAddFriend();
        requestFriend(activity, ME);
        awaitToast(R.string.add_friend_own);
        requestFriend(activity, "13700004444");
        awaitToast(R.string.add_friend_added);
        // A successful request finishes this screen, so a new one is opened for the repeat.
        requestFriend(activity, FRIEND);
        awaitToast(R.string.request_success);
        activity = openAddFriend();
        // A second request to the same number gets a different toast and leaves the screen open.
        requestFriend(activity, FRIEND);
        awaitToast(R.string.send_add_friend_success);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invitesANumberOfNoUserWithTheShareLink() throws Exception {
        // The number has no account on the server, so the request turns into the invite dialog
        // instead of a friend request.
        backend.server.grantMembership(ME);
        loginAs(ME);
        AddFriendActivity activity = openAddFriend();
        requestFriend(activity, "13600005555");
        waitFor(() -> activity.inviteDialog != null && activity.inviteDialog.isShowing());
        assertEquals(app.getString(R.string.invite_content), activity.inviteDialog.binding.tvContent.getText().toString());
        activity.inviteDialog.binding.tvPositive.performClick();
        // Both the dialog's positive button and the screen's share view must share text that ends
        // with the server base URL followed by "share".
        String link = backend.server.getBaseUrl() + "share";
        assertTrue(sharedText(activity).endsWith(link));

        ((ActivityAddFriendBindingImpl) activity.binding).shareView.performClick();
        assertTrue(sharedText(activity).endsWith(link));
    }
}
