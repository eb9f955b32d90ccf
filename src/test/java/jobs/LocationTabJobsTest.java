/*
 * Exercises the location tab of the main screen: the list of me and friends, selecting a friend
 * and showing them on the map, the add-friend entries, opening a track, and locating me. setUp
 * resets process state with freshProcess, marks privacy as agreed, makes ME and FRIEND friends and
 * gives FRIEND a reported position and address, so every test starts with one friend at a known
 * place. openTab optionally grants membership before signing in, then launches the main screen and
 * returns its location fragment. Rows are read through their data bindings and the map through the
 * camera target from MainScreenSupport.camera.
 */
package jobs;

import static jobs.MainScreenSupport.camera;
import static jobs.MainScreenSupport.deviceAt;
import static jobs.MainScreenSupport.freshProcess;
import static jobs.MainScreenSupport.grantLocation;
import static jobs.MainScreenSupport.launchMain;
import static jobs.MainScreenSupport.locationTab;
import static jobs.MainScreenSupport.nextStarted;
import static jobs.MainScreenSupport.row;
import static jobs.MainScreenSupport.signedIn;
import static jobs.MainScreenSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.ItemLocationMyFriendsBinding;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import config.BuildFlavor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.BackendRule;

/** LocationFragment: the list, select and show on the map, add friend, track, locate me. */
@RunWith(RobolectricTestRunner.class)
public class LocationTabJobsTest {

    private static final String ME = "13600000001";
    private static final String FRIEND = "13600000002";

    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        freshProcess();
        // Set before launching, so tests here start past the agreement, unlike
        // LocationTrackingJobsTest, which agrees on the splash screen.
        BuildFlavor.setPrivacyAgreed(true);
        backend.server.makeFriends(ME, FRIEND);
        backend.server.reportLocation(FRIEND, 30.25, 120.15, "West Lake");
    }

    private LocationFragment openTab(boolean member) {
        // Membership is granted before sign-in, so the session's first load already sees it.
        if (member) {
            backend.server.grantMembership(ME);
        }
        signedIn(backend, ME);
        return locationTab(launchMain());
    }

    private static ItemLocationMyFriendsBinding rowBinding(LocationFragment tab, int position) {
        return DataBindingUtil.getBinding(row(tab, position));
    }

    @Test
    public void membersSeeMeAndFriendsWithAddressAndTime() {
        LocationFragment tab = openTab(true);

        // Three rows: me at 0, the friend at 1, and an add row at 2 that the add-friend tests
        // click.
        assertEquals(3, tab.binding.rvFriends.getAdapter().getItemCount());
        ItemLocationMyFriendsBinding me = rowBinding(tab, 0);
        assertEquals("Me", me.tvRemark.getText().toString());
        // With no fix yet, my row shows the no_open_location text.
        assertEquals(tab.getString(com.findlocation.assistant.R.string.no_open_location), me.tvAddress.getText().toString());
        ItemLocationMyFriendsBinding friend = rowBinding(tab, 1);
        assertEquals(FRIEND, friend.tvRemark.getText().toString());
        assertEquals("West Lake", friend.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, friend.timeView.getVisibility());
        // A time above zero shows that the friend's reported position carries a timestamp.
        assertTrue(friend.timeView.time > 0);
    }

    @Test
    public void nonMembersSeeFriendsLocked() {
        LocationFragment tab = openTab(false);

        ItemLocationMyFriendsBinding friend = rowBinding(tab, 1);
        assertEquals(FRIEND, friend.tvRemark.getText().toString());
        // For a non-member, the friend's address is replaced by the member-only text and the
        // locate icon is hidden.
        assertEquals(tab.getString(com.findlocation.assistant.R.string.location_member_only), friend.tvAddress.getText().toString());
        assertEquals(View.GONE, friend.ivLocate.getVisibility());
    }

    @Test
    public void selectFriendThenShowThemOnTheMap() throws Exception {
        LocationFragment tab = openTab(true);
        // Track stays disabled until a row is selected.
        assertFalse(tab.binding.btnTrack.isEnabled());

        row(tab, 1).performClick();
        assertEquals(FRIEND, tab.binding.tvSelected.getText().toString());
        // The locate icon moves the camera to the friend's reported coordinates, compared within
        // 1e-9.
        rowBinding(tab, 1).ivLocate.performClick();

        LatLng target = camera(tab.binding.mapView.getMap());
        assertEquals(30.25, target.latitude, 1e-9);
        assertEquals(120.15, target.longitude, 1e-9);
    }

    @Test
    public void addFriendNeedsMembership() {
        LocationFragment tab = openTab(false);

        row(tab, 2).performClick();
        Intent gate = nextStarted();
        assertEquals(MemberActivity.class.getName(), startedClass(gate));
        // The row gate uses source 1003; the by-code button below also leads to MemberActivity.
        assertEquals(1003, gate.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));
        tab.binding.btnAddByCode.performClick();
        assertEquals(MemberActivity.class.getName(), startedClass(nextStarted()));
    }

    @Test
    public void membersAddFriendsFromRowOrByCode() {
        LocationFragment tab = openTab(true);

        row(tab, 2).performClick();
        Intent add = nextStarted();
        assertEquals(AddFriendActivity.class.getName(), startedClass(add));
        // The add row starts AddFriendActivity with source type 2 and the by-code button with 1.
        assertEquals(2, add.getIntExtra(AddFriendActivity.EXTRA_SOURCE_TYPE, -1));
        tab.binding.btnAddByCode.performClick();
        assertEquals(1, nextStarted().getIntExtra(AddFriendActivity.EXTRA_SOURCE_TYPE, -1));
    }

    @Test
    public void trackOpensForTheSelectedFriend() {
        LocationFragment tab = openTab(false);
        // With nothing selected the click starts nothing; this test runs without membership, so
        // membership does not gate track here.
        tab.binding.btnTrack.performClick();
        assertNull(nextStarted());

        row(tab, 1).performClick();
        tab.binding.btnTrack.performClick();

        Intent track = nextStarted();
        assertEquals(TrackActivity.class.getName(), startedClass(track));
        assertEquals(FRIEND, track.<UserInfo>getParcelableExtra(TrackActivity.EXTRA_USER).getPhone());
    }

    @Test
    public void locateMeMovesTheMapToMyFix() throws Exception {
        LocationFragment tab = openTab(false);
        grantLocation();

        // locationClient must be set by the time its geocoder field is read below; this first
        // click comes before that read.
        tab.binding.btnLocate.performClick();
        // The private geocoder field is read by reflection, and its shadow is given one address so
        // that reverse geocoding of the next fix yields "Nanjing Road".
        Field geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Address found = new Address(Locale.CHINA);
        found.setAddressLine(0, "Nanjing Road");
        shadowOf((Geocoder) geocoder.get(AmapLocationManager.locationClient)).setFromLocation(List.of(found));
        deviceAt(31.2304, 121.4737);
        // Lets the simulated fix be delivered before the second click moves the camera to it.
        settle(100);
        tab.binding.btnLocate.performClick();

        LatLng target = camera(tab.binding.mapView.getMap());
        assertEquals(31.2304, target.latitude, 1e-9);
        assertEquals(121.4737, target.longitude, 1e-9);
        assertEquals(View.VISIBLE, rowBinding(tab, 0).timeView.getVisibility());
        // my row shows the fix's address, and so do my friends' phones after the upload
        assertEquals("Nanjing Road", rowBinding(tab, 0).tvAddress.getText().toString());
        // The upload is asynchronous, so this polls the friend's view of the server until the
        // address appears.
        waitFor(() -> backend.callAs(FRIEND, "api/friend/list", "{}").contains("Nanjing Road"));
    }

    @Test
    public void withoutPermissionTheTabSaysSoAndNothingLocates() {
        LocationFragment tab = openTab(false);

        // Without grantLocation the permission tip is visible and no fix has been recorded.
        assertEquals(View.VISIBLE, tab.binding.tvPermissionTip.getVisibility());
        assertNull(AmapLocationManager.getLastLocation());
    }
}
