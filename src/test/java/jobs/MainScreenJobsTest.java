/*
 * Robolectric tests for MainActivity: its four tabs, the badge counting pending friend requests,
 * the add-friend guide dialog, the location-permission explainer, and exit on a double back press.
 * Each test starts from cleared static state and an agreed privacy flag. State such as a saved
 * login, membership or a preference is then seeded before launchMain builds and settles the
 * activity. Started activities are read in start order from the application through the support
 * helpers.
 */
package jobs;

import static jobs.MainScreenSupport.appUp;
import static jobs.MainScreenSupport.freshProcess;
import static jobs.MainScreenSupport.grantLocation;
import static jobs.MainScreenSupport.launchMain;
import static jobs.MainScreenSupport.nextStarted;
import static jobs.MainScreenSupport.signedIn;
import static jobs.MainScreenSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.findlocation.assistant.R;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.DialogGuideAddFriendBindingImpl;
import com.prisavia.location.databinding.ItemMainTabLayoutBinding;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.main.MainViewModel;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import config.BuildFlavor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

import testsupport.BackendRule;

/** MainActivity: tabs, the friends badge, the add-friend guide, the permission explainer, double back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private static final String ME = "13700000001";

    @Rule public final BackendRule backend = new BackendRule();

    /**
     * freshProcess clears static fields left by earlier tests in the same JVM. Privacy agreement
     * is set before any launch.
     */
    @Before
    public void setUp() {
        freshProcess();
        BuildFlavor.setPrivacyAgreed(true);
    }

    /**
     * Each tab's custom view binding is stored as the tab's tag, giving access to its text, icon
     * and red dot.
     */
    private static ItemMainTabLayoutBinding tab(MainActivity main, int position) {
        return (ItemMainTabLayoutBinding) main.binding.tabLayout.getTabAt(position).getTag();
    }

    private static DialogGuideAddFriendBindingImpl guide(MainActivity main) {
        return (DialogGuideAddFriendBindingImpl) main.guideDialog.binding;
    }

    @Test
    public void fourTabsOpenOnLocation() {
        // Tabs are titled in this fixed order. The pager opens on the position where the adapter
        // holds LocationFragment, and tab 1 shows as selected.
        MainActivity main = launchMain();

        String[] titles = {"Friends", "Location", "Footprints", "Me"};
        assertEquals(4, main.binding.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tab(main, i).tabText.getText().toString());
        }
        assertEquals(main.pagerAdapter.indexOfFragment(LocationFragment.class), main.binding.viewPager.getCurrentItem());
        assertTrue(tab(main, 1).tabText.isSelected());

        // Selecting tab 3 moves the pager and moves the selected state of the icons from tab 1 to
        // tab 3.
        main.binding.tabLayout.getTabAt(3).select();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        assertTrue(tab(main, 3).tabIcon.isSelected());
        assertFalse(tab(main, 1).tabIcon.isSelected());
    }

    @Test
    public void friendsTabCountsPendingRequests() throws Exception {
        // Another member sends ME a request through the API before launch, so one pending request
        // exists when the badge loads.
        signedIn(backend, ME);
        backend.server.grantMembership("13700000003");
        backend.callAs("13700000003", "api/friend/request/send", "{\"phone\":\"" + ME + "\"}");

        MainActivity main = launchMain();
        waitFor(() -> tab(main, 0).tabRedDot.getVisibility() == View.VISIBLE);

        assertEquals("1", tab(main, 0).tabRedDot.getText().toString());
    }

    @Test
    public void guideAddFriendWhileLoggedOutOpensAddFriendThenLogin() {
        // The guide preference is written false before launch. After confirming, it reads false
        // even with a true default, so it has been stored.
        PreferenceStore.getPrefs().putBoolean(MainViewModel.PREF_KEY, false);
        MainActivity main = launchMain();
        assertTrue(main.guideDialog.isShowing());

        // Confirming while logged out starts login with code type 1001 first and then
        // AddFriendActivity; nextStarted returns the starts in that order.
        guide(main).tvConfirm.performClick();
        settle(100);

        assertFalse(main.guideDialog.isShowing());
        Intent login = nextStarted();
        assertEquals(LoginCodeActivity.class.getName(), startedClass(login));
        assertEquals(1001, login.getIntExtra(LoginCodeActivity.EXTRA_CODE_TYPE, -1));
        assertEquals(AddFriendActivity.class.getName(), startedClass(nextStarted()));
        assertFalse(PreferenceStore.getPrefs().getBoolean(MainViewModel.PREF_KEY, true));
    }

    @Test
    public void guideAddFriendWhileLoggedInOpensAddFriendOnly() {
        // With a saved login, confirming starts only AddFriendActivity with source type 0, and
        // nothing else follows.
        signedIn(backend, ME);
        MainActivity main = launchMain();

        guide(main).tvConfirm.performClick();
        settle(100);

        Intent add = nextStarted();
        assertEquals(AddFriendActivity.class.getName(), startedClass(add));
        assertEquals(0, add.getIntExtra(AddFriendActivity.EXTRA_SOURCE_TYPE, -1));
        assertNull(nextStarted());
    }

    @Test
    public void noGuideForAMemberWhoHasSeenIt() {
        // The user is a signed-in member and the status has loaded before launch, so the guide
        // dialog is never created.
        PreferenceStore.getPrefs().putBoolean(MainViewModel.PREF_KEY, false);
        backend.server.grantMembership(ME);
        signedIn(backend, ME);
        LocationSessionManager session = appUp();
        waitFor(() -> session.getUserStatus().getValue() != null);

        assertNull(launchMain().guideDialog);
    }

    @Test
    public void closingTheGuideWithoutPermissionExplainsIt() {
        // Closing the guide without the location permission shows the permission explainer.
        MainActivity main = launchMain();

        guide(main).ivClose.performClick();
        settle(100);

        assertFalse(main.guideDialog.isShowing());
        assertTrue(main.permissionDialog.isShowing());
    }

    @Test
    public void noExplainerWhenPermissionIsGranted() {
        MainActivity main = launchMain();
        // The permission is granted before the guide closes, so the explainer is never built.
        grantLocation();

        guide(main).ivClose.performClick();
        settle(100);

        assertNull(main.permissionDialog);
    }

    @Test
    public void confirmingTheExplainerAsksTheLocationTabForMyFix() {
        // The explainer is raised first and the permission is granted afterwards. Tapping its
        // title then dismisses it, and the location client is created.
        MainActivity main = launchMain();
        guide(main).ivClose.performClick();
        settle(100);
        grantLocation();

        main.permissionDialog.binding.titleText.performClick();
        settle(100);

        assertFalse(main.permissionDialog.isShowing());
        assertNotNull(AmapLocationManager.locationClient);
    }

    @Test
    public void backTwiceLeavesForHome() {
        MainActivity main = launchMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press only shows the exit toast and starts nothing.
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.exit_application_text), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The second press starts an intent with no component, an implicit intent rather than one
        // aimed at an app screen.
        main.dispatchKeyEvent(back);
        Intent home = nextStarted();
        assertNotNull(home);
        assertNull(home.getComponent());
    }
}
