/*
 * Static helpers for the main-screen tests. They reset static singletons between tests, seed a
 * saved login in the preferences, bring up the app's session, and grant permissions. They also
 * launch MainActivity and let posted work settle, find the location tab and its list rows, feed
 * the device a location fix, and read the map's camera target. freshProcess must run before
 * signedIn, because it clears the static account that signedIn sets.
 */
package jobs;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.location.utils.LocationUploader;
import com.prisavia.location.utils.PermissionUtils;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import prefs.PreferenceStore;

import testsupport.BackendRule;

/** Drives the main screen for its tests: a fresh app state, a signed-in user, the device's location. */
final class MainScreenSupport {

    /**
     * No instances; only static helpers.
     */
    private MainScreenSupport() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Static state a former test left in this JVM: the location manager's, the uploader's, the session's. */
    static void freshProcess() {
        // Each of these is static and would otherwise keep the previous test's location client,
        // last fix, listeners, upload time and account.
        AmapLocationManager.started.set(false);
        AmapLocationManager.locationClient = null;
        AmapLocationManager.lastLocation = null;
        AmapLocationManager.listeners.clear();
        LocationUploader.lastUploadTime = 0L;
        LocationSessionManager.account = null;
    }

    /** A user who logged in on an earlier run: the session is in the prefs when the app comes up. */
    static void signedIn(BackendRule backend, String phone) {
        // The server creates the session and returns its token. The values are written to the
        // preferences and to the static account so that a freshly launched app finds a login.
        String token = backend.server.createSession(phone);
        PreferenceStore.get().putString(LocationSessionManager.KEY_TOKEN, phone);
        PreferenceStore.get().putString(LocationSessionManager.KEY_ACCOUNT, token);
        LocationSessionManager.account = token;
    }

    /** The app is up: its singletons are made and their startup loads have answered. */
    static LocationSessionManager appUp() {
        // The session manager is created before awaitStartUp so that the startup loads it triggers
        // exist to be awaited.
        LocationSessionManager session = LocationSessionManager.create(app());
        BackendRule.awaitStartUp();
        return session;
    }

    /**
     * The user grants the location permission once the app is up. The permission names are hidden strings, all
     * empty here, so this grants the step counter's permission too: granted before the app is up, its repository
     * would register the step sensors, whose system service name is hidden as well.
     */
    static void grantLocation() {
        appUp();
        shadowOf(app()).grantPermissions(PermissionUtils.getPermissions());
    }

    static MainActivity launchMain() {
        // settle(800) lets the posted startup work run, including the guide and explainer dialogs,
        // before the test inspects the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(800);
        return main;
    }

    static LocationFragment locationTab(MainActivity main) {
        // The tab is found by its fragment type, not by pager position; an AssertionError means it
        // was never attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationFragment) {
                return (LocationFragment) fragment;
            }
        }
        throw new AssertionError("no location tab");
    }

    /** The row view of a list position, scrolled into view. */
    static View row(LocationFragment tab, int position) {
        RecyclerView list = tab.binding.rvFriends;
        // The list must hold more than the position before scrolling. For position 2 that means at
        // least three items. A second wait then lets the holder be bound.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String startedClass(Intent intent) {
        // Returns null when nothing was started, so tests can assert on it directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The device's location provider reports a fix. */
    static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The fix comes from the GPS provider and carries the current time; the shadow then
        // delivers it as the device's location.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Where the map's camera points (the map stand-in keeps it without drawing). */
    static LatLng camera(AMap map) throws Exception {
        // The camera target is read from a private field through reflection.
        Field target = AMap.class.getDeclaredField("cameraTarget");
        target.setAccessible(true);
        return (LatLng) target.get(map);
    }

}
