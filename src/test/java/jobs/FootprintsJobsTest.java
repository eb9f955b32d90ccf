/*
 * Runs the app's main screen under Robolectric, finds its FootprintsFragment, and checks the
 * footprints tab against the server that BackendRule runs: the live location card, the day's list
 * of records with its membership and hiding rules, picking another day, the permission tips, and
 * step counting. Every test first calls open(), which fills the shared controller, fragment and
 * screen fields and waits for the view model's first list. State comes from two places: the list
 * data in the fragment's view model, and the rows that the RecyclerView binds from it. The rows
 * lag the data because the adapter's differ compares lists before handing them on, so tests poll
 * with waitFor. Step tests change process-wide switches (the privacy agreement and RxJava's
 * computation scheduler), and reset() puts them back after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.footprints.FootprintsAdapter;
import app.footprints.FootprintsFragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.findlocation.assistant.R;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.FragmentFootprintsBindingImpl;
import com.prisavia.location.databinding.ItemFootprintsFriendBindingImpl;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.dialog.TimePickerDialog;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.StepCounterUtils;

import config.BuildFlavor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Footprint;

import prefs.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The footprints tab and step counting, run through the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FootprintsJobsTest {

    /**
     * Phone numbers used both to log in and as the names the rows show.
     */
    private static final String ME = "13900000001";
    private static final String FRIEND = "13900000002";

    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<MainActivity> controller;
    private FootprintsFragment fragment;
    private FragmentFootprintsBindingImpl screen;

    @Before
    public void clockOnToday() {
        // the framework's clock (DateUtils.isToday) starts in 1970 under Robolectric; the app's is the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void reset() {
        // Removes the computation scheduler handler that the step test installs, so later tests
        // run on real schedulers.
        RxJavaPlugins.reset();
        // stepSensors() sets the agreement to true; resetting it here keeps other tests starting
        // from the not-agreed state.
        BuildFlavor.setPrivacyAgreed(false);
    }

    /** Starts the app on its main screen and, when a phone is given, logs in as it once the first loads are over. */
    private void open(String phone) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Picks out the footprints tab among the main screen's fragments; if none is attached,
        // fragment stays null and the binding read below fails.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FootprintsFragment) {
                fragment = (FootprintsFragment) f;
            }
        }
        screen = (FragmentFootprintsBindingImpl) fragment.binding;
        // The view model's list is null until its first load posts a value, and every helper below
        // reads that list.
        waitFor(() -> records() != null);
        if (phone != null) {
            backend.loginAs(phone);
            // the live record of the day (my own, first) takes the backend's id
            waitFor(() -> records().get(0).getId() != null);
        }
    }

    private List<Footprint> records() {
        // The value object changes on each load, which pickingADayReloadsItsRecords relies on to
        // tell that a reload has happened.
        return fragment.viewModel.getFootprintList().getValue();
    }

    /** The rows the list shows (its differ hands a new list on once it has compared it with the old one). */
    private int shown() {
        // Reads the adapter rather than records(), so it counts only rows the differ has already
        // handed to the list.
        return screen.recyclerView.getAdapter().getItemCount();
    }

    /** The row at this position, laid out as the list shows it. */
    private ItemFootprintsFriendBindingImpl row(int position) {
        RecyclerView list = screen.recyclerView;
        // RecyclerView creates and binds view holders only during layout, so without this
        // measure-and-layout pass the lookup below returns null; 4000 pixels of height leaves room
        // for the four rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Throws if the position is not laid out or if the holder is not a FriendViewHolder.
        return (ItemFootprintsFriendBindingImpl) ((FootprintsAdapter.FriendViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static void clickSpan(TextView tip) {
        Spanned text = (Spanned) tip.getText();
        // Calls the first clickable span's onClick with the view, as a tap on the link text would;
        // this needs spanned text with at least one ClickableSpan.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
    }

    private Intent nextStarted() {
        // Each call takes the next recorded start off the queue and returns null once none are
        // left, so repeated calls walk through the starts in order.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A call to the backend stand-in as this phone's own app makes it; answers the reply's data. */
    private JsonObject call(String phone, String path, String body) {
        // Takes the "data" object from the JSON reply, which is where the calls below read
        // friendId and other fields.
        return JsonParser.parseString(backend.callAs(phone, path, body)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The friend keeps his location from me, with his app's switch. */
    private void friendHidesFromMe() throws Exception {
        // Reads my id as the friend relation knows it from the friendId of my own record; this
        // needs makeFriends to have run first.
        String myId = call(ME, "api/record/mine", "{}").get("friendId").getAsString();
        // Sent as the friend's own app, with block set to true, which is the switch that hides his
        // location from me.
        call(FRIEND, "api/friend/block", "{\"friendId\":\"" + myId + "\",\"block\":true}");
    }

    @Test
    public void liveCardShowsTheLatestFix() throws Exception {
        open(null);
        // An AMapLocation built from a plain Location is enough here, because only the
        // coordinates, altitude and accuracy are set and read.
        AMapLocation fix = new AMapLocation(new Location("stand-in"));
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setAltitude(12.5);
        fix.setAccuracy(8f);
        // Hands the fix straight to the manager's callback with the logger from the Hilt entry
        // point, so no location client has to run.
        AmapLocationManager.onLocation(EntryPointAccessors.fromApplication(app, AmapLocationManager.AmapComponent.class).locationLogger(), fix);

        // The card updates asynchronously; startsWith lets the display add digits or units after
        // the value.
        waitFor(() -> screen.latitudeView.getText().toString().startsWith("30.2741"));
        assertTrue(screen.longitudeView.getText().toString().startsWith("120.1551"));
        assertTrue(screen.altitudeView.getText().toString().startsWith("12.5"));
        // The loading indicator is gone once a fix has been shown.
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    @Test
    public void dayListShowsTheBackendRecordsAndReloads() throws Exception {
        // Set up on the server before open(), so the very first load already includes the friend
        // and his position.
        backend.server.makeFriends(ME, FRIEND);
        backend.server.reportLocation(FRIEND, 30.25, 120.16, "West Lake");
        open(ME);
        // Two rows: my own first, then the friend's.
        waitFor(() -> shown() == 2);
        assertEquals(ME, row(0).nameView.getText().toString()); // my own row, logged in while the app runs
        assertEquals(FRIEND, row(1).nameView.getText().toString());
        // nobody is a member: the friend's row shows the placeholder, not where he has been
        assertEquals("Become a member to see where they have been", row(1).detailView.getText().toString());

        // a new friend: the friends list reloads, and so does the day's list
        backend.server.makeFriends(ME, "13900000003");
        // Called directly to trigger the friends reload that would follow adding a friend; the
        // day's list then grows to three.
        fragment.viewModel.friendRepository.loadUsers();
        waitFor(() -> shown() == 3);

        // pull to refresh: the spinner stops when the records are in
        backend.server.makeFriends("13900000004", ME);
        // The spinner is turned on by hand because calling the listener directly does not start
        // it; the waitFor then proves the refresh turns it off.
        screen.refreshLayout.setRefreshing(true);
        screen.refreshListener.onRefresh();
        waitFor(() -> !screen.refreshLayout.isRefreshing());
        // Four records: mine, the first friend's, and the two added since.
        assertEquals(4, records().size());

        // a member sees where the friend has been
        backend.server.grantMembership(ME);
        // Refreshing the user status pulls in the membership granted on the server, and the rows
        // redraw without reopening the screen.
        fragment.viewModel.userRepository.refreshStatus();
        // One reported position and no steps give this detail text, ending with the last place
        // name.
        waitFor(() -> row(1).detailView.getText().toString().equals("0 steps, 1 positions, last at West Lake"));

        // the friend moves on: a refresh redraws his row
        backend.server.reportLocation(FRIEND, 30.26, 120.15, "Broken Bridge");
        screen.refreshListener.onRefresh();
        // The second report brings the position count to 2 and replaces the last place with the
        // new one.
        waitFor(() -> row(1).detailView.getText().toString().equals("0 steps, 2 positions, last at Broken Bridge"));
    }

    @Test
    public void aHiddenFriendStaysLockedForMembers() throws Exception {
        backend.server.grantMembership(ME);
        backend.server.makeFriends(ME, FRIEND);
        backend.server.reportLocation(FRIEND, 30.25, 120.16, "West Lake");
        // Hidden before open(), so even the first load shows the friend as hidden.
        friendHidesFromMe();
        open(ME);
        waitFor(() -> shown() == 2);
        // Being a member does not override the friend's own hiding switch.
        assertEquals(FRIEND + " keeps their location hidden from you", row(1).detailView.getText().toString());
    }

    @Test
    public void footprintOpensTheTrackBehindTheMembershipGate() throws Exception {
        backend.server.makeFriends(ME, FRIEND);
        open(ME);
        waitFor(() -> shown() == 2);
        // Without membership, tapping a friend's row goes to the membership screen rather than to
        // his track.
        row(1).clickableView.performClick();
        Intent member = nextStarted();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        // The source extra must be 1007; -1 would mean the extra is missing.
        assertEquals(1007, member.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));

        backend.server.grantMembership(ME);
        fragment.viewModel.userRepository.refreshStatus();
        // Waits until the refreshed user is no longer expired, because the row checks that state
        // when tapped.
        waitFor(() -> !fragment.viewModel.getCurrentUser().getValue().isExpired());
        row(1).clickableView.performClick();
        Intent track = nextStarted();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        UserInfo friend = track.getParcelableExtra(TrackActivity.EXTRA_USER);
        // The track screen gets the friend's user info, whose id equals the friendId of his record
        // in the list.
        assertEquals(records().get(1).getFriendId(), friend.getId());
        assertEquals(FRIEND, friend.getPhone());

        row(0).clickableView.performClick();
        // Tapping my own row opens my own track, with my id from my own record.
        UserInfo me = nextStarted().getParcelableExtra(TrackActivity.EXTRA_USER);
        assertEquals(call(ME, "api/record/mine", "{}").get("friendId").getAsString(), me.getId());
    }

    @Test
    public void memberOnlyFootprintAsksToInviteTheFriend() throws Exception {
        backend.server.makeFriends(ME, FRIEND);
        friendHidesFromMe();
        open(ME);
        waitFor(() -> shown() == 2);

        row(1).clickableView.performClick();
        ShadowLooper.idleMainLooper();
        CommonRemindDialog dialog = (CommonRemindDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.friend_shield_your), dialog.binding.tvContent.getText().toString());
        // Nothing was started by the tap itself; only the dialog's button starts anything.
        assertEquals(null, nextStarted());
        dialog.binding.tvPositive.performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the send intent, and its text contains the app's share description.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.share_friend_desc)));
    }

    @Test
    public void pickingADayReloadsItsRecords() throws Exception {
        Calendar threeDaysBack = Calendar.getInstance();
        threeDaysBack.add(Calendar.DAY_OF_MONTH, -3);
        backend.server.grantMembership(ME);
        backend.server.makeFriends(ME, FRIEND);
        // The friend's 321 steps are recorded on the server three days back, so only that day's
        // list shows them.
        call(FRIEND, "api/record/steps", "{\"time\":" + threeDaysBack.getTimeInMillis() + ",\"steps\":321}");
        open(ME);
        // Kept so the wait below can spot the new list by identity after the reload.
        List<Footprint> today = records();
        screen.dateView.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker's month is zero-based like Calendar's, so the fields are copied across
        // unchanged.
        picker.binding.datePicker.updateDate(threeDaysBack.get(Calendar.YEAR), threeDaysBack.get(Calendar.MONTH), threeDaysBack.get(Calendar.DAY_OF_MONTH));
        picker.binding.confirmText.performClick();

        waitFor(() -> records() != today);
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(fragment.viewModel.getTrackingInterval());
        // Only the day of the year is compared, not the time of day.
        assertEquals(threeDaysBack.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        // a past day's own record is not today's live one
        assertNotSame(fragment.viewModel.getFootprint().getValue(), records().get(0));
        // Past days show steps and positions with no "last at" part when there are no positions.
        waitFor(() -> shown() == 2 && "321 steps, 0 positions".equals(row(1).detailView.getText().toString()));
    }

    @Test
    public void stepTipAsksForStepCounting() throws Exception {
        open(null);
        // The tip shows at start because activity recognition has not been granted.
        assertEquals(View.VISIBLE, screen.stepPermissionTip.getVisibility());
        clickSpan(screen.stepPermissionTip);
        ShadowLooper.idleMainLooper();
        // the permission's name is hidden (empty), so the request is answered denied: the tip stays
        assertEquals(View.VISIBLE, screen.stepPermissionTip.getVisibility());

        // allowed (in the system settings): the tip's request now succeeds and hides it
        shadowOf(app).grantPermissions(StepCounterUtils.PERMISSION_ACTIVITY_RECOGNITION);
        clickSpan(screen.stepPermissionTip);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.stepPermissionTip.getVisibility());
    }

    @Test
    @Config(shadows = ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
    public void locationTipAsksForLocationThenBackgroundLocation() throws Exception {
        // The counter is static and shared by every test that uses this shadow, so it is cleared
        // before the screen starts.
        ShadowLocationClient.starts = 0;
        open(null);
        assertEquals(View.VISIBLE, screen.locationPermissionTip.getVisibility());
        // Remembered so the test can show below that the denied request opened no new dialog.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Tapping the card while the permission is missing changes nothing either, as the asserts
        // below show.
        screen.locationCard.performClick();
        clickSpan(screen.locationPermissionTip);
        ShadowLooper.idleMainLooper();
        // the permissions' names are hidden (empty), so the request is answered denied: nothing changes
        assertEquals(View.VISIBLE, screen.locationPermissionTip.getVisibility());
        assertEquals(shown, ShadowDialog.getLatestDialog());

        // allowed meanwhile (the main screen's prompt): the tip's request now succeeds
        shadowOf(app).grantPermissions(PermissionUtils.getPermissions());
        clickSpan(screen.locationPermissionTip);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.locationPermissionTip.getVisibility());
        // Once foreground location is granted, a further dialog asks for background location.
        CommonRemindDialog background = (CommonRemindDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.allow_location_permission), background.binding.tvTitle.getText().toString());
        // The granted request has started the location client once.
        assertEquals(1, ShadowLocationClient.starts);
        background.binding.tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        // background location allowed: the location client is started again
        assertEquals(2, ShadowLocationClient.starts);
    }

    /** Keeps the location SDK off the network: the permission callbacks (re)start the location client. */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        static int starts;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        }

        @Implementation
        protected static void updatePrivacyAgree(Context context, boolean agreed) {
        }

        @Implementation
        protected void startLocation() {
            // Counts starts, which lets the test tell the first start from the restart after
            // background location is allowed.
            starts++;
        }
    }

    @Test
    public void addFriendOpensTheAddFriendScreen() throws Exception {
        open(null);
        screen.addFriendView.performClick();
        Intent next = nextStarted();
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
        // The source type extra must be 3; -1 would mean it is missing.
        assertEquals(3, next.getIntExtra(AddFriendActivity.EXTRA_SOURCE_TYPE, -1));
    }

    @Test
    public void stepSensorCountsReachTheBackend() throws Exception {
        // Sensors and permission come before open(), because the sensors are registered when the
        // screen starts.
        SensorManager sensors = stepSensors();
        TestScheduler clock = new TestScheduler();
        // Installed before open(), so the computation timers the app creates only fire when the
        // test moves this clock forward.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        open(ME);

        count(sensors, 1000);
        // Moving the clock by the counting timeout lets the pending count be handled.
        clock.advanceTimeBy(StepCounterUtils.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        // The first reading, 1000, is stored as it is, and the day's footprint then shows a status
        // of 1.
        waitFor(() -> PreferenceStore.get().getInt(StepCounterUtils.KEY_STEP_COUNTER, 0) == 1000);
        assertEquals(1, fragment.viewModel.getFootprint().getValue().getStatus());
        count(sensors, 1042);
        clock.advanceTimeBy(StepCounterUtils.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        // The second reading is 42 above the first, and the status moves from 1 to 43.
        waitFor(() -> fragment.viewModel.getFootprint().getValue().getStatus() == 43);

        assertEquals("43", screen.stepCountView.getText().toString());
        // the backend's record of the day holds the count
        assertEquals(43, fragment.viewModel.footprintRepository.fetchLatestRecord("").blockingGet().getStatus());
    }

    @Test
    public void stepCountingAskedForAgainCountsEachStepOnce() throws Exception {
        SensorManager sensors = stepSensors();
        open(null); // the sensors are registered at start
        clickSpan(screen.stepPermissionTip); // and once more when the tip asks for step counting
        // Cleared after both registrations, so only the event sent below is counted.
        StepCounterUtils.detectedSteps = 0;

        Sensor detector = sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // This overload delivers the event only to listeners of the detector; a single step must
        // be counted once even though the listener was registered twice.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1}).build(), detector);
        assertEquals(1, StepCounterUtils.getDetectedSteps());
    }

    /** After the agreement, with step counting allowed, on a device that has the step sensors. */
    private SensorManager stepSensors() {
        // The tests that use these sensors need the agreement to be set; reset() clears it again.
        BuildFlavor.setPrivacyAgreed(true);
        shadowOf(app).grantPermissions(StepCounterUtils.PERMISSION_ACTIVITY_RECOGNITION);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Robolectric's sensor manager has no sensors unless they are added, so getDefaultSensor
        // would return null for both types.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        return sensors;
    }

    private static void count(SensorManager sensors, int total) {
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The value sent is the counter's running total rather than a step delta; the test sends
        // 1000 and then 1042.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }
}
