/*
 * Drives a friend's settings screen under Robolectric against a test backend: each test logs in as
 * ME with FRIEND as the only friend, starts the settings activity for that friend, clicks its rows
 * or the block switch, and checks dialogs, toasts, the clipboard and what the server holds
 * afterwards. open() must run first because it fills the shared users and friend fields.
 * reloadedFriend() then reloads the user list so assertions see the server's state rather than the
 * cached object. The error test stops the server and checks that each action fails with its own
 * toast and leaves the page as it was.
 */
package jobs;

import static jobs.FriendsTabJobsTest.FRIEND;
import static jobs.FriendsTabJobsTest.ME;
import static jobs.FriendsTabJobsTest.app;
import static jobs.FriendsTabJobsTest.assertToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.content.ClipboardManager;
import com.findlocation.assistant.R;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.databinding.ItemFriendSettingBindingImpl;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.dialog.DeleteFriendDialog;
import com.prisavia.location.dialog.UpdateRemarkDialog;
import com.prisavia.location.module.friends.setting.FriendsSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A friend's settings page against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsSettingJobsTest {

    /**
     * Every server call in this class (makeFriends, loginAs, stop) goes through this rule's
     * server, so all tests share one setup path.
     */
    @Rule public final testsupport.BackendRule backend = new testsupport.BackendRule();

    /**
     * Assigned only by open(); reloadedFriend and the block test read it, so they depend on open()
     * having run first.
     */
    UserRepository users;
    /**
     * This is the object held in the repository's list, not a copy made by the test, so the block
     * test can see it change in place after the switch is clicked.
     */
    UserInfo friend;

    /** Logs in with one friend and opens that friend's settings page. */
    FriendsSettingActivity open() throws Exception {
        // The friendship is made on the server before login, so the first user list load after
        // login already contains the friend.
        backend.server.makeFriends(ME, FRIEND);
        backend.loginAs(ME);
        users = LocationSessionManager.create(app()).userRepository;
        // Polls until the list holds exactly one entry, the friend; any other size keeps the wait
        // going.
        waitFor(() -> users.userListData.getValue() != null && users.userListData.getValue().size() == 1);
        friend = users.userListData.getValue().get(0);
        // start() is called before Robolectric builds the activity, and the built activity is
        // expected to show this friend; every assertion below relies on that.
        FriendsSettingActivity.start(app(), friend);
        FriendsSettingActivity screen = Robolectric.buildActivity(FriendsSettingActivity.class).setup().get();
        // Flushes pending data bindings so row texts show the bound friend before any click.
        screen.binding.executePendingBindings();
        return screen;
    }

    /** The friend as the stand-in now lists it (null once no longer a friend). */
    UserInfo reloadedFriend() {
        // Clearing to null first lets the wait below tell the new load apart from the list already
        // held.
        users.userListData.setValue(null);
        users.loadUsers();
        waitFor(() -> users.userListData.getValue() != null);
        // An empty list means the friendship is gone and gives null; otherwise the single entry is
        // taken, since only one friend exists.
        return users.userListData.getValue().isEmpty() ? null : users.userListData.getValue().get(0);
    }

    /**
     * Polls rather than checking once like assertToast, because these toasts appear only after an
     * asynchronous server reply.
     */
    static void waitForToast(int text) {
        waitFor(() -> app().getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void viewAndCopyThePhone() throws Exception {
        FriendsSettingActivity screen = open();
        screen.binding.phoneItem.getRoot().performClick();
        // Gives the dialog time to show before getLatestDialog reads it.
        settle(300);
        CommonRemindDialog dialog = (CommonRemindDialog) ShadowDialog.getLatestDialog();
        // FRIEND is also the friend's phone number, so the dialog is expected to show exactly that
        // text.
        assertEquals(FRIEND, dialog.binding.tvContent.getText().toString());
        dialog.binding.tvPositive.performClick();
        assertToast(R.string.copy_success);
        // The first clip item must hold the same number the dialog showed.
        assertEquals(FRIEND, app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editTheRemark() throws Exception {
        FriendsSettingActivity screen = open();
        screen.binding.remarkItem.getRoot().performClick();
        settle(300);
        UpdateRemarkDialog dialog = (UpdateRemarkDialog) ShadowDialog.getLatestDialog();
        // The input is padded with spaces; expecting "Mum" below checks that the remark is trimmed
        // before it is saved.
        dialog.binding.etRemark.setText(" Mum ");
        dialog.binding.tvConfirm.performClick();
        waitForToast(R.string.update_success);
        // Bindings are re-run after the update so the remark row shows the new value.
        screen.binding.executePendingBindings();
        assertEquals("Mum", ((ItemFriendSettingBindingImpl) screen.binding.remarkItem).contentView.getText().toString());
        // Reloading checks that the trimmed remark reached the server, not only the screen.
        assertEquals("Mum", reloadedFriend().getRemark());
        screen.binding.remarkItem.getRoot().performClick();
        settle(300);
        // The earlier dialog reference is read again, so this assumes the reopened dialog is the
        // same object, with its field cleared.
        assertEquals("", dialog.binding.etRemark.getText().toString()); // each edit starts empty
    }

    @Test
    public void deleteTheFriend() throws Exception {
        FriendsSettingActivity screen = open();
        screen.binding.deleteItem.getRoot().performClick();
        settle(300);
        ((DeleteFriendDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        waitForToast(R.string.delete_success);
        // A successful delete closes the page.
        assertTrue(screen.isFinishing());
        // The local list is empty before any reload; the next line then confirms the server
        // agrees.
        assertTrue(users.userListData.getValue().isEmpty());
        assertNull(reloadedFriend());
    }

    @Test
    public void hideMyLocationFromTheFriendAndShowItAgain() throws Exception {
        FriendsSettingActivity screen = open();
        // One click turns blocking on; the second click below turns it off, and each step is
        // checked on the local object and after a reload.
        screen.binding.blockSwitch.performClick();
        waitForToast(R.string.blocked_friend);
        assertTrue(friend.isBlockedHim());
        assertTrue(reloadedFriend().isBlockedHim());
        screen.binding.blockSwitch.performClick();
        waitForToast(R.string.block_friend_off);
        assertFalse(friend.isBlockedHim());
        assertFalse(reloadedFriend().isBlockedHim());
    }

    @Test
    public void errors_switchTurnsBackAndThePageStays() throws Exception {
        FriendsSettingActivity screen = open();
        // Once the server is stopped every later request fails, so each action is checked by its
        // own failure toast.
        backend.server.stop();
        screen.binding.blockSwitch.performClick();
        waitForToast(R.string.request_fail);
        screen.binding.executePendingBindings();
        // After the failed request the switch is back to unchecked.
        assertFalse(screen.binding.blockSwitch.isChecked());
        screen.binding.deleteItem.getRoot().performClick();
        settle(300);
        ((DeleteFriendDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        waitForToast(R.string.delete_fail);
        // A failed delete must not close the page.
        assertFalse(screen.isFinishing());
        screen.binding.remarkItem.getRoot().performClick();
        settle(300);
        ((UpdateRemarkDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        waitForToast(R.string.update_fail);
    }
}
