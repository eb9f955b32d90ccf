/*
 * Drives the track screen under Robolectric against the BackendRule server: each test first sets
 * friendship, membership and reported places on the server, logs in as ME, then opens
 * TrackActivity with the very intent TrackActivity.start builds. open() stores the controller,
 * activity and binding in fields that query(), pick(), openDetails() and the assertions all read,
 * so it must run before them, and a second open() repoints them at a new activity. Map state is
 * read by reflection from private fields of the map object, and each member-page check takes the
 * next intent recorded on the application shadow. waitFor covers every result that arrives
 * asynchronously.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.idle;
import static testsupport.Wait.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.findlocation.assistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.ActivityTrackBindingImpl;
import com.prisavia.location.databinding.FragmentTrackDetailBindingImpl;
import com.prisavia.location.dialog.TimePickerDialog;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import track.detail.TrackDetailFragment;

/** Tracks and track details, against the backend, map and trace stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    /**
     * Accounts on the backend rule's server: ME logs in and FRIEND is the one whose reported
     * places form the track.
     */
    private static final String ME = "13600000001";
    private static final String FRIEND = "13600000002";
    /**
     * 3 600 000 ms; the L keeps sums such as end - 30 * HOUR in long arithmetic along with the
     * epoch times they adjust.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * JUnit makes a new test instance per test, so each test gets its own rule and server state.
     */
    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private LocationSessionManager session;
    private ActivityController<TrackActivity> controller;
    private TrackActivity activity;
    private ActivityTrackBindingImpl sheet;

    @Before
    public void setUp() {
        // A fresh session per test, so no login or user list carries over from an earlier test.
        session = LocationSessionManager.create(app);
        // users() only reads getValue(), so the list is kept observed for the whole test and
        // friend() can wait on its size.
        session.userRepository.getUserList().observeForever(users -> { }); // as the friends list does
    }

    @Test
    public void mapOpensOnMyLastLocationWithTheSheetExpanded() throws Exception {
        // A fix is fed through the location manager before open(), so the activity already has a
        // last location when it starts.
        AMapLocation fix = new AMapLocation(new android.location.Location("test"));
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        AmapLocationManager.onLocation(EntryPointAccessors.fromApplication(app, AmapLocationManager.AmapComponent.class)
                .locationLogger(), fix);
        open(friend(true, "A street"));

        AMap map = sheet.mapView.getMap();
        // cameraTarget and cameraZoom are private fields of the map object; field() reads them,
        // and the 1e-9 tolerance only allows for double rounding.
        LatLng target = (LatLng) field(map, "cameraTarget");
        assertEquals(31.2304, target.latitude, 1e-9);
        assertEquals(121.4737, target.longitude, 1e-9);
        assertEquals(16f, (float) field(map, "cameraZoom"), 0f);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.bottomSheet).getState());
    }

    @Test
    public void startAndEndPickersOpenForAMemberAndThePaywallForOthers() throws Exception {
        // Logged in without membership: both pickers must open the member page instead of a
        // dialog.
        open(friend(false, "A street"));
        sheet.startTimeView.performClick();
        assertMemberPage(1003);
        sheet.endTimeView.performClick();
        assertMemberPage(1003);

        // The server grants membership, and refreshStatus plus the wait make the session see it
        // before the pickers are tried again.
        backend.server.grantMembership(ME);
        session.refreshStatus();
        waitFor(() -> !session.getUserStatus().getValue().isExpired());
        // The screen's current end time is the base, so the picked times lie in the already
        // allowed range.
        long end = activity.viewModel.getEndTime().getValue();
        pick(sheet.startTimeView, end - 2 * HOUR);
        // The pickers carry only minutes, so seconds and milliseconds are dropped from the
        // expected value, e.g. 10:05:42.300 becomes 10:05:00.000.
        assertEquals(minute(end - 2 * HOUR), (long) activity.viewModel.getStartTime().getValue());
        pick(sheet.endTimeView, end - HOUR);
        assertEquals(minute(end - HOUR), (long) activity.viewModel.getEndTime().getValue());
        // A two-hour, ordered range needs no correction, so no toast may have been shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRangeOverADayOrReversedIsFixedAndTold() throws Exception {
        open(friend(true, "A street"));
        long end = activity.viewModel.getEndTime().getValue();

        // A start 30 hours before the end spans more than a day, so the end is pulled to start +
        // 24 h; with the end at 12:00 the start is 06:00 the day before and the end becomes 06:00
        // today.
        pick(sheet.startTimeView, end - 30 * HOUR);
        assertEquals(minute(end - 30 * HOUR) + 24 * HOUR, (long) activity.viewModel.getEndTime().getValue());
        assertEquals(app.getString(R.string.track_choose_time_error), ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast so the next check sees only what the second pick shows.
        ShadowToast.reset();
        long start = activity.viewModel.getStartTime().getValue();
        // An end one hour before the start is reversed; the end is kept and the start is moved
        // back to end - 24 h.
        pick(sheet.endTimeView, start - HOUR);
        assertEquals(minute(start - HOUR), (long) activity.viewModel.getEndTime().getValue());
        assertEquals(minute(start - HOUR) - 24 * HOUR, (long) activity.viewModel.getStartTime().getValue());
        assertEquals(app.getString(R.string.track_choose_time_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryDrawsTheFriendsTrackWithStartAndEndMarkersAndAddresses() throws Exception {
        // Three reported places give three track points, at 30.10/120.10, 30.11/120.11 and
        // 30.12/120.12.
        open(friend(true, "A street", "B street", "C street"));
        query();

        // overlays() returns everything added to the map in one list; lines and markers are
        // counted by their type.
        List<Object> overlays = overlays();
        List<Object> lines = new ArrayList<>();
        int markers = 0;
        for (Object overlay : overlays) {
            if (overlay instanceof Polyline) {
                lines.add(overlay);
            } else if (overlay instanceof Marker) {
                markers++;
            }
        }
        assertEquals(1, lines.size());
        // The single polyline holds one point per reported place.
        assertEquals(3, ((List<?>) field(lines.get(0), "points")).size());
        assertEquals(3, markers); // start, end and the marker that walks the line
        // The start and end addresses come from the first and last point's places.
        assertEquals("A street", sheet.startAddressView.getText().toString());
        assertEquals("C street", sheet.endAddressView.getText().toString());
        // A member sees no membership prompt on the sheet.
        assertEquals(View.GONE, sheet.memberView.getVisibility());

        // leaving while the marker walks the line (3 s): the walk stops and is not started again
        SmoothMoveMarker walking = activity.moveMarker;
        // The activity is destroyed while the marker walk is running, then the main looper runs 10
        // s, well past the 3 s walk.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The same SmoothMoveMarker instance means no new walk was created after destroy.
        assertSame(walking, activity.moveMarker);
    }

    @Test
    public void fewerThanTwoPointsShowsTheEmptyTrackDialog() throws Exception {
        // One place gives one point, fewer than the two a line needs, so the empty dialog shows
        // and nothing is drawn.
        open(friend(true, "A street"));
        query();
        assertTrue(activity.emptyDialog.isShowing());
        assertTrue(overlays().isEmpty());

        // A second friend who never reported a place, reached only after the user list is
        // reloaded.
        backend.server.makeFriends(ME, "13600000003");
        UserInfo noPoints = null;
        waitFor(() -> { session.userRepository.loadUsers(); return users().size() == 2; });
        for (UserInfo user : users()) {
            // Keeps the user whose phone matches; stays null if the list has no such user.
            noPoints = user.getPhone().equals("13600000003") ? user : noPoints;
        }
        open(noPoints);
        query();
        assertTrue(activity.emptyDialog.isShowing());
    }

    @Test
    public void demoTrackForANonMemberComesWithTheMembershipPrompt() throws Exception {
        // Logs in as a non-member with no places; the returned friend is not needed, only the
        // login and status.
        friend(false);
        open(demoFriend());
        query();

        // The demo track has 21 points.
        assertEquals(21, activity.viewModel.getTrackPoints().getValue().size());
        // The first processed point lies within a minute of now, so the demo track is dated to the
        // present rather than fixed times.
        assertTrue(Math.abs(activity.viewModel.processedTrace.items.get(0).getTime() - System.currentTimeMillis()) < 60_000);
        assertEquals(View.VISIBLE, sheet.memberView.getVisibility());
        sheet.memberView.performClick();
        assertMemberPage(1003);
        // The back control finishes the activity.
        sheet.backView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsListThePointsBetweenHeaderAndFooter() throws Exception {
        open(friend(true, "A street", "B street", "C street"));
        query();
        FragmentTrackDetailBindingImpl details = openDetails();

        List<Integer> rows = new ArrayList<>();
        // detailsFragment() is looked up on each call; the adapter's view types give the row
        // layout.
        for (int i = 0; i < detailsFragment().adapter.getItemCount(); i++) {
            rows.add(detailsFragment().adapter.getItemViewType(i));
        }
        // Header (-1), the three points as the adapter types them (1, 2, 3), then footer (-2).
        assertEquals(List.of(-1, 1, 2, 3, -2), rows);
        assertEquals(app.getString(R.string.track_detail_list_title), text(details.recyclerView, 0, R.id.track_header_title));
        // Position 2 is the second point, so its description is the second place.
        assertEquals("B street", text(details.recyclerView, 2, R.id.track_item_description));

        // The footer row is read by its first child, as it has no id the text() helper could use.
        assertEquals(app.getString(R.string.track_detail_no_has_data),
                ((TextView) ((ViewGroup) details.recyclerView.findViewHolderForAdapterPosition(4).itemView).getChildAt(0)).getText().toString());
        // The toolbar's back arrow has no id, so it is found as the toolbar's ImageButton child.
        for (int i = 0; i < details.toolbar.getChildCount(); i++) {
            if (details.toolbar.getChildAt(i) instanceof ImageButton) {
                details.toolbar.getChildAt(i).performClick(); // the back arrow
            }
        }
        idle();
        // After back and idle, the container holds no fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void searchFiltersPointsByAddressAndClearBringsThemBack() throws Exception {
        open(friend(true, "A street", "B street", "C street"));
        query();
        FragmentTrackDetailBindingImpl details = openDetails();

        // Only B street matches "B": header, one point and footer make three rows, and the header
        // switches to the search-result title.
        details.etSearch.setText("B");
        layout(details.recyclerView);
        assertEquals(3, detailsFragment().adapter.getItemCount());
        assertEquals(app.getString(R.string.track_detail_list_search_result), text(details.recyclerView, 0, R.id.track_header_title));
        assertEquals("B street", text(details.recyclerView, 1, R.id.track_item_description));

        details.etSearch.setText("Z");
        // executePendingBindings applies the bound visibility of noResultText at once.
        details.executePendingBindings();
        assertEquals(View.VISIBLE, details.noResultText.getVisibility());

        // Clearing empties the field and restores all five rows and hides the no-result text.
        details.ivClear.performClick();
        details.executePendingBindings();
        layout(details.recyclerView);
        assertEquals("", details.etSearch.getText().toString());
        assertEquals(5, detailsFragment().adapter.getItemCount());
        assertEquals(View.GONE, details.noResultText.getVisibility());
    }

    @Test
    public void detailsAreLockedForNonMembersWithTheWayToMembership() throws Exception {
        friend(false);
        open(demoFriend());
        query();
        FragmentTrackDetailBindingImpl details = openDetails();

        // For a non-member the search is disabled, the membership group shows and the list cannot
        // scroll.
        assertFalse(details.etSearch.isEnabled());
        assertEquals(View.VISIBLE, details.memberGroup.getVisibility());
        assertFalse(details.recyclerView.getLayoutManager().canScrollVertically());
        details.vOpenMember.performClick();
        assertMemberPage(1003);
    }

    // --- the app as a user reaches it ---

    /** Logs in as ME, friends with FRIEND who was at these places; returns FRIEND as the friends list has it. */
    private UserInfo friend(boolean member, String... places) throws Exception {
        // Membership is granted before login, so the status loaded at login already reflects it.
        if (member) {
            backend.server.grantMembership(ME);
        }
        backend.server.makeFriends(ME, FRIEND);
        for (int i = 0; i < places.length; i++) {
            // Each place is reported 0.01 degrees further on in both axes than the one before.
            backend.server.reportLocation(FRIEND, 30.1 + i / 100.0, 120.1 + i / 100.0, places[i]);
        }
        backend.loginAs(ME);
        // Waits for the one friend and a loaded status whose expiry is the opposite of member, so
        // both the list and membership state are settled.
        waitFor(() -> users().size() == 1 && session.getUserStatus().getValue() != null
                && session.getUserStatus().getValue().isExpired() != member);
        // ME has only FRIEND at this point, so index 0 is FRIEND.
        return users().get(0);
    }

    /** The demo friend the app offers to everyone (the virtual user). */
    private UserInfo demoFriend() throws Exception {
        // The subscriber may run off the test thread; AtomicReference carries the result to the
        // waiting test.
        AtomicReference<UserInfo> demo = new AtomicReference<>();
        // Errors are only printed, so on failure the wait below is what stops the test.
        session.userRepository.requestCurrentUser().subscribe(demo::set, Throwable::printStackTrace);
        waitFor(() -> demo.get() != null);
        assertTrue(demo.get().isVirtual());
        return demo.get();
    }

    /**
     * Gives an empty list before the first load, so size checks can run from the start.
     */
    private List<UserInfo> users() {
        List<UserInfo> users = session.userRepository.getUserList().getValue();
        return users == null ? new ArrayList<>() : users;
    }

    private void open(UserInfo user) {
        // start() launches from the application context; the recorded intent is taken off the
        // shadow queue and replayed through Robolectric, which also keeps it out of later
        // member-page checks.
        TrackActivity.start(app, user);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(TrackActivity.class, intent).setup();
        activity = controller.get();
        sheet = (ActivityTrackBindingImpl) activity.binding;
    }

    private void query() throws Exception {
        sheet.queryView.performClick();
        // Either a processed trace or the empty-track dialog ends the query; the dialog may still
        // be null if nothing was ever shown.
        waitFor(() -> activity.viewModel.processedTrace != null
                || (activity.emptyDialog != null && activity.emptyDialog.isShowing()));
    }

    private void pick(TextView control, long time) throws Exception {
        control.performClick();
        // Idles so the picker dialog exists and is showing before it is set.
        idle();
        TimePickerDialog picker = activity.timePickerDialog;
        assertTrue(picker.isShowing());
        // The time is split by Calendar in the default time zone; Calendar.MONTH is zero-based, as
        // DatePicker.updateDate also expects.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        picker.binding.datePicker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        picker.binding.timePicker.setHour(at.get(Calendar.HOUR_OF_DAY));
        picker.binding.timePicker.setMinute(at.get(Calendar.MINUTE));
        picker.binding.confirmText.performClick();
        idle();
    }

    /**
     * Truncates to the minute, e.g. 125 000 becomes 120 000.
     */
    private static long minute(long time) {
        return time - time % 60_000;
    }

    private FragmentTrackDetailBindingImpl openDetails() throws Exception {
        // The playback control puts TrackDetailFragment into fragment_container; the wait covers
        // its view and a non-empty adapter.
        sheet.playbackView.performClick();
        waitFor(() -> detailsFragment() != null && detailsFragment().getView() != null
                && detailsFragment().adapter.getItemCount() > 0);
        FragmentTrackDetailBindingImpl details = (FragmentTrackDetailBindingImpl) detailsFragment().binding;
        // Bindings and a full layout are forced so view holders exist for
        // findViewHolderForAdapterPosition.
        details.executePendingBindings();
        layout(details.recyclerView);
        return details;
    }

    private TrackDetailFragment detailsFragment() {
        // Returns null when the container is empty, which the back-arrow test relies on.
        return (TrackDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void assertMemberPage(int source) {
        // getNextStartedActivity removes the intent it returns, so each call checks one launch in
        // order; with none started the null intent fails the test.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(source, next.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));
    }

    private List<Object> overlays() throws Exception {
        // The map keeps everything added to it in a private list, read here by reflection.
        return (List<Object>) field(sheet.mapView.getMap(), "overlays");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses; a field declared
        // higher up throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920 so its rows are bound, idling before and
     * after so pending adapter updates are applied.
     */
    private static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        // The position must be laid out, or the holder is null and the call fails.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
