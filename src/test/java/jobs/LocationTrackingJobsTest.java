/*
 * Checks the background work around the privacy agreement and login: location tracking begins only
 * after the user agrees on the splash screen and permission is granted, each fix reaches my row
 * and the map, fixes are uploaded only while signed in, and the reply to an upload refreshes the
 * friends' positions. Other tests cover the lists loaded at startup for a returning user and the
 * virtual user shown after logout. setUp resets process state and gives FRIEND a known position;
 * friendsViewOfMe reads what the server shows FRIEND, which tells whether my fix reached the
 * server.
 */
package jobs;

import static jobs.MainScreenSupport.app;
import static jobs.MainScreenSupport.camera;
import static jobs.MainScreenSupport.deviceAt;
import static jobs.MainScreenSupport.freshProcess;
import static jobs.MainScreenSupport.grantLocation;
import static jobs.MainScreenSupport.launchMain;
import static jobs.MainScreenSupport.locationTab;
import static jobs.MainScreenSupport.row;
import static jobs.MainScreenSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.databinding.ItemLocationMyFriendsBinding;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.module.splash.SplashActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.BackendRule;

/**
 * Background jobs: location tracking after the agreement, upload, friends' positions, the startup loads, the
 * current/virtual user, the start hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingJobsTest {

    private static final String ME = "13500000001";
    private static final String FRIEND = "13500000002";

    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Called only after launchMain, so its stores hold what the app's startup loaded.
     */
    private static LocationSessionManager session() {
        return LocationSessionManager.create(app());
    }

    @Before
    public void setUp() throws Exception {
        freshProcess();
        backend.server.makeFriends(ME, FRIEND);
        backend.server.reportLocation(FRIEND, 30.25, 120.15, "Old Town");
    }

    /** First run: the user agrees on the splash screen, then the main screen opens. */
    private LocationFragment agreeAndOpenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement is accepted before the main screen launches; the settle lets the work it
        // starts run.
        splash.agreementDialog.binding.tvAgree.performClick();
        settle(100);
        return locationTab(launchMain());
    }

    private String friendsViewOfMe() {
        return backend.callAs(FRIEND, "api/friend/list", "{}");
    }

    @Test
    public void b01b09AgreementStartsLocationAndEachFixReachesTheMapAndMyRow() throws Exception {
        grantLocation();
        LocationFragment tab = agreeAndOpenMain();
        // After the agreement with permission granted, the location client exists.
        assertNotNull(AmapLocationManager.locationClient);

        deviceAt(31.2304, 121.4737);
        settle(100);

        // The simulated device position becomes the last location, and my row then shows a time.
        assertEquals(31.2304, AmapLocationManager.getLastLocation().getLatitude(), 1e-9);
        assertEquals(View.VISIBLE, ((ItemLocationMyFriendsBinding) DataBindingUtil.getBinding(row(tab, 0))).timeView.getVisibility());
        tab.binding.btnLocate.performClick();
        assertEquals(121.4737, camera(tab.binding.mapView.getMap()).longitude, 1e-9);
    }

    @Test
    public void b01NoFixesWithoutPermission() {
        agreeAndOpenMain();

        deviceAt(31.2304, 121.4737);
        settle(100);

        // Without grantLocation, even a simulated device position gives no recorded fix.
        assertNull(AmapLocationManager.getLastLocation());
    }

    @Test
    public void b02b03FixIsUploadedAndTheAnswerMovesMyFriend() throws Exception {
        backend.server.grantMembership(ME);
        signedIn(backend, ME);
        grantLocation();
        LocationFragment tab = agreeAndOpenMain();
        ItemLocationMyFriendsBinding friend = DataBindingUtil.getBinding(row(tab, 1));
        // The friend's position is changed on the server only after the list has loaded with "Old
        // Town", so the new address can come only from the reply to my fix's upload.
        assertEquals("Old Town", friend.tvAddress.getText().toString());
        backend.server.reportLocation(FRIEND, 30.26, 120.16, "West Lake");

        deviceAt(31.2304, 121.4737);
        // Waits for my fix to be uploaded and its answer to bring the friend's new address into
        // the row.
        waitFor(() -> "West Lake".equals(friend.tvAddress.getText().toString()));

        assertEquals("West Lake", friend.tvAddress.getText().toString());
        // The substring check shows that my latitude reached the server.
        assertTrue(friendsViewOfMe().contains("\"lat\":31.2304"));
    }

    @Test
    public void b02NothingIsUploadedWhileLoggedOut() throws Exception {
        grantLocation();
        agreeAndOpenMain();

        deviceAt(31.2304, 121.4737);
        // The longer settle gives any upload time to happen; the fix exists locally, but the
        // server never receives it.
        settle(300);

        assertNotNull(AmapLocationManager.getLastLocation());
        assertFalse(friendsViewOfMe().contains("31.2304"));
    }

    @Test
    public void b07ReturningUserGetsListsLoadedAtStartup() throws Exception {
        backend.server.grantMembership(ME);
        // A contact and an incoming friend request are seeded before sign-in, so the startup loads
        // have data to fetch.
        backend.callAs(ME, "api/contact/add", "{\"phone\":\"13500000009\"}");
        backend.server.grantMembership("13500000003");
        backend.callAs("13500000003", "api/friend/request/send", "{\"phone\":\"" + ME + "\"}");
        signedIn(backend, ME);

        launchMain();
        LocationSessionManager session = session();
        // Non-null device and message lists are taken as the sign that startup loading finished.
        waitFor(() -> session.settingsStore.getDeviceListData().getValue() != null
                && session.locationStore.getMessages().getValue() != null);

        assertEquals(FRIEND, session.userRepository.getUserList().getValue().get(0).getPhone());
        assertEquals(1, session.userRepository.getActiveLocations().getValue().size());
        assertEquals(1, session.settingsStore.getDeviceListData().getValue().size());
        // The friend is listed with one active location and the one contact; the incoming request
        // does not appear among the messages.
        assertTrue(session.locationStore.getMessages().getValue().isEmpty());
        assertTrue(ConfigRepository.getInstance(app()).getLoginSwitch().getValue());
    }

    @Test
    public void b08AfterLogoutTheVirtualFriendIsShown() {
        signedIn(backend, ME);
        launchMain();
        LocationSessionManager session = session();
        // Waits until the user status has loaded before logging out.
        waitFor(() -> session.getUserStatus().getValue() != null);

        session.logout();
        UserRepository users = session.userRepository;
        // After logout the current user is replaced, and the replacement is a virtual user.
        waitFor(() -> users.getCurrentUserLiveData().getValue() != null);

        UserInfo virtual = users.getCurrentUserLiveData().getValue();
        assertTrue(virtual.isVirtual());
    }
}
