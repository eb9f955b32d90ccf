/*
 * Drives AccountManageActivity through logout and account deletion against the server that
 * BackendRule runs, reading results from toasts, dialogs and the session state. Each test first
 * sets up any login with MineTabTest.logIn, then calls open(), which fills the shared activity and
 * binding fields. The confirm buttons live in dialogs that appear only after the main looper runs,
 * so each click on the screen is followed by idleMainLooper before the dialog is read. Logout and
 * deletion clear the session asynchronously, so the logged-in state is polled with waitFor.
 */
package jobs;

import static jobs.MineTabTest.awaitToast;
import static testsupport.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.ActivityAccountManageBindingImpl;
import com.prisavia.location.dialog.AccountLogoutDialog;
import com.prisavia.location.dialog.LogoutDialog;
import com.prisavia.location.module.mine.manage.AccountManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** AccountManageActivity (logout, delete the account) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {

    /**
     * Its last four digits are what the nickname line shows after login.
     */
    private static final String PHONE = "13700005678";

    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private AccountManageActivity activity;
    private ActivityAccountManageBindingImpl binding;

    private void open() {
        // setup() takes the activity through create, start and resume; the generated binding class
        // is cast to so the tests can reach its views.
        activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        binding = (ActivityAccountManageBindingImpl) activity.binding;
        // Runs main-thread work posted during startup, such as the observers that fill the
        // nickname, before any assert reads the views.
        ShadowLooper.idleMainLooper();
    }

    private boolean loggedIn() {
        // The session's live value is null before anything is posted, and Boolean.TRUE.equals
        // counts that as logged out.
        return Boolean.TRUE.equals(LocationSessionManager.create(activity).getLoggedIn().getValue());
    }

    @Test
    public void logoutAsksThenLogsOutAndCloses() throws Exception {
        MineTabTest.logIn(backend, PHONE);
        open();
        assertEquals("Phone ending in 5678", binding.nicknameView.getText().toString());
        binding.logoutView.performClick();
        ShadowLooper.idleMainLooper();
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        // Fails both when no dialog was shown and when the latest one has already closed.
        assertFalse(ShadowDialog.getLatestDialog() == null || !dialog.isShowing());
        dialog.binding.tvConfirm.performClick();
        assertEquals("Logged out", awaitToast());
        // After the confirm, the screen closes itself once the logout has gone through.
        assertTrue(activity.isFinishing());
        waitFor(() -> !loggedIn());
        assertFalse(loggedIn());
    }

    @Test
    public void logoutWhenLoggedOutSaysSo() throws Exception {
        open();
        binding.logoutView.performClick();
        assertEquals("You are not logged in", awaitToast());
        // Without a session the button only shows a toast and never opens the confirm dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deleteAccountRemovesItOnTheBackend() throws Exception {
        MineTabTest.logIn(backend, PHONE);
        open();
        binding.cancelAccountView.performClick();
        ShadowLooper.idleMainLooper();
        ((AccountLogoutDialog) ShadowDialog.getLatestDialog()).binding.tvLogout.performClick();
        assertEquals("Your account has been deleted", awaitToast());
        waitFor(() -> !loggedIn());
        assertFalse(loggedIn());
    }

    @Test
    public void deleteAccountErrors() throws Exception {
        // No login here, so the server refuses the deletion and the app asks for a fresh login.
        open();
        binding.cancelAccountView.performClick();
        ShadowLooper.idleMainLooper();
        AccountLogoutDialog dialog = (AccountLogoutDialog) ShadowDialog.getLatestDialog();
        dialog.binding.tvLogout.performClick();
        assertEquals("Please log in again", awaitToast());

        // With the server stopped, the request itself fails, which gives a different toast from
        // the refusal above.
        backend.server.stop();
        binding.cancelAccountView.performClick();
        ShadowLooper.idleMainLooper();
        // The second attempt clicks through the dialog object captured on the first attempt.
        dialog.binding.tvLogout.performClick();
        assertEquals("Could not delete the account", awaitToast());
    }
}
