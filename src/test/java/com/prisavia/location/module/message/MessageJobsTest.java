/*
 * Robolectric tests that drive the message screen and the friend-request list against the backend
 * from BackendRule. Each test sets up requests or friendships by calling the backend as the other
 * users, logs in as ME, starts the activity and uses waitFor until the asynchronous loads show in
 * the UI. Outcomes are checked both on screen and in the backend, through requestsTo,
 * pendingRequests and friendPhones.
 */
package com.prisavia.location.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.idle;
import static testsupport.Wait.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import com.findlocation.assistant.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.AdapterNewFriendListItemBindingImpl;
import com.prisavia.location.databinding.LayoutMessageRequestBindingImpl;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.message.deal.DealMessageActivity;
import com.prisavia.location.module.message.deal.DealRequestAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.BackendRule;

/** The message screen and the friend-request list, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Phone numbers serve as the users' identities in every backend call.
     */
    private static final String ME = "13800001301";
    private static final String ANNA = "13800001302";
    private static final String BORIS = "13800001303";

    /**
     * Supplies the per-test backend: loginAs signs the app in, server grants membership and
     * creates sessions, and callAs sends a request as a given phone.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private LocationSessionManager session;

    @Before
    public void setUp() {
        session = LocationSessionManager.create(ApplicationProvider.getApplicationContext());
        // Observing the list from the start keeps it live while the tests run; friendPhones()
        // reads its current value.
        session.userRepository.getUserList().observeForever(users -> { }); // as the friends tab does
    }

    @Test
    public void messagesComeFromTheBackendRefreshOnResumeAndOpenTheirTarget() throws Exception {
        // An accepted request gives ME one message before the screen opens.
        befriendThroughRequest(ME, ANNA);
        backend.loginAs(ME);
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();
        waitFor(() -> activity.messageAdapter.getItemCount() == 1);

        befriendThroughRequest(ME, BORIS);
        // The second message exists only in the backend, so reaching 2 items shows that the list
        // reloads on resume.
        controller.pause().resume();
        waitFor(() -> activity.messageAdapter.getItemCount() == 2);

        RecyclerView list = activity.binding.recyclerView;
        // Robolectric does no layout pass on its own; without measure and layout, the view-holder
        // lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The started intent's data must end with the target of the first message in the adapter's
        // current list.
        assertTrue(opened.getDataString().endsWith(activity.messageAdapter.differ.getCurrentList().get(0).getTarget()));
    }

    @Test
    public void acceptingTheLatestRequestAsksAndThenMakesAFriend() throws Exception {
        request(ANNA, ME);
        backend.loginAs(ME);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        LayoutMessageRequestBindingImpl card = (LayoutMessageRequestBindingImpl) activity.binding.includeLayout;
        // The accept button shows only once the latest request has loaded.
        waitFor(() -> card.acceptView.getVisibility() == View.VISIBLE);

        card.acceptView.performClick();
        // Lets queued main-thread work run so the dialog's buttons are bound before they are read.
        idle(); // the dialog binds its buttons
        assertEquals(1, pendingRequests(ME)); // nothing is sent before the user agrees
        assertEquals(activity.getString(R.string.agree_add_friend), activity.remindDialog.binding.tvPositive.getText().toString());
        // Only the positive button sends the accept; the friend list and the card status change
        // after that.
        activity.remindDialog.binding.tvPositive.performClick();

        waitFor(() -> friendPhones().contains(ANNA));
        waitFor(() -> card.statusView.getText().toString().contains(activity.getString(R.string.agreed)));
    }

    @Test
    public void ignoringTheLatestRequestDeclinesIt() throws Exception {
        request(ANNA, ME);
        backend.loginAs(ME);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        LayoutMessageRequestBindingImpl card = (LayoutMessageRequestBindingImpl) activity.binding.includeLayout;
        waitFor(() -> card.ignoreView.getVisibility() == View.VISIBLE);

        // Ignoring asks for no confirmation: the decline goes straight to the backend.
        card.ignoreView.performClick();

        waitFor(() -> card.statusView.getText().toString().contains(activity.getString(R.string.refused)));
        // Zero pending requests and no friends show that the request was declined, not just
        // hidden.
        assertEquals(0, pendingRequests(ME));
        assertTrue(friendPhones().isEmpty());
    }

    @Test
    public void allRequestsOpensTheRequestList() throws Exception {
        backend.loginAs(ME);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();

        ((LayoutMessageRequestBindingImpl) activity.binding.includeLayout).allView.performClick();

        assertStarted(DealMessageActivity.class);
    }

    @Test
    public void addFriendsIsBehindTheMembershipGate() throws Exception {
        backend.loginAs(ME);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View addFriends = ((LayoutMessageRequestBindingImpl) activity.binding.includeLayout).addFriendView;
        // Waits for the status to load, so the first click meets a known non-member.
        waitFor(() -> session.getUserStatus().getValue() != null);
        addFriends.performClick();
        assertStarted(MemberActivity.class);

        backend.server.grantMembership(ME);
        // The membership is granted in the backend only, so the app must refresh its status before
        // the gate opens.
        session.refreshStatus();
        waitFor(() -> session.getUserStatus().getValue() != null && !session.getUserStatus().getValue().isExpired());
        addFriends.performClick();
        // Each assertStarted takes the next started intent, so this checks the second start, not
        // the first.
        assertStarted(AddFriendActivity.class);
    }

    @Test
    public void requestListAcceptsAndDeclinesPerRowAndReloadsTheFriends() throws Exception {
        request(ANNA, ME);
        request(BORIS, ME);
        backend.loginAs(ME);
        DealMessageActivity activity = Robolectric.buildActivity(DealMessageActivity.class).setup().get();
        RecyclerView list = activity.binding.rvRequest;
        waitFor(() -> activity.adapter.getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The request sent last is at position 0.
        AdapterNewFriendListItemBindingImpl boris = row(list, 0); // newest first
        AdapterNewFriendListItemBindingImpl anna = row(list, 1);

        anna.agreeView.performClick();
        waitFor(() -> friendPhones().contains(ANNA));
        // After an accept, the row shows its status and hides the agree button.
        waitFor(() -> anna.statusView.getVisibility() == View.VISIBLE && anna.agreeView.getVisibility() == View.GONE);

        boris.rejectView.performClick();
        waitFor(() -> boris.statusView.getText().toString().contains(activity.getString(R.string.refused)));
        // Both requests are answered and exactly one friend was made.
        assertEquals(0, pendingRequests(ME));
        assertEquals(1, friendPhones().size());
    }

    @Test
    public void answeringARequestAlreadyAnsweredElsewhereSaysItFailed() throws Exception {
        request(ANNA, ME);
        backend.loginAs(ME);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        LayoutMessageRequestBindingImpl card = (LayoutMessageRequestBindingImpl) activity.binding.includeLayout;
        waitFor(() -> card.acceptView.getVisibility() == View.VISIBLE);
        // Declines the request through another device first, while the app still shows it as
        // pending.
        call(ME, "api/friend/request/reject", "{\"id\":" + requestsTo(ME).get(0).getAsJsonObject().get("id") + "}");

        card.acceptView.performClick();
        idle();
        activity.remindDialog.binding.tvPositive.performClick();

        // The failed accept shows the request_fail toast and makes no friend.
        waitFor(() -> activity.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(friendPhones().isEmpty());
    }

    // --- helpers ---

    private static AdapterNewFriendListItemBindingImpl row(RecyclerView list, int position) {
        // Reads the binding from the view holder; the list must be laid out first, or the holder
        // is null.
        return (AdapterNewFriendListItemBindingImpl) ((DealRequestAdapter.RequestViewHolder)
                list.findViewHolderForAdapterPosition(position)).binding;
    }

    private void assertStarted(Class<?> screen) {
        // Takes the next intent started through the application's shadow and fails if there is
        // none or it names another screen.
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** The phones in the friends list the app shows. */
    private List<String> friendPhones() {
        List<String> phones = new ArrayList<>();
        List<UserInfo> users = session.userRepository.getUserList().getValue();
        // A null list counts as no friends.
        for (UserInfo user : users == null ? new ArrayList<UserInfo>() : users) {
            phones.add(user.getPhone());
        }
        return phones;
    }

    /** A friend request from one user to another, sent in the backend (the sender made a member to send it). */
    private void request(String from, String to) throws Exception {
        // createSession gives the receiver a session in the backend before the request is sent.
        backend.server.grantMembership(from);
        backend.server.createSession(to);
        call(from, "api/friend/request/send", "{\"phone\":\"" + to + "\"}");
    }

    /** The receiver accepts outside the app: the sender gets a message. */
    private void befriendThroughRequest(String from, String to) throws Exception {
        request(from, to);
        // Accepts the first listed request, which is the one just sent when the receiver had none
        // pending.
        call(to, "api/friend/request/accept", "{\"id\":" + requestsTo(to).get(0).getAsJsonObject().get("id") + "}");
    }

    private JsonArray requestsTo(String phone) throws Exception {
        // Parses data.list out of the backend's JSON answer.
        return JsonParser.parseString(call(phone, "api/friend/request/list", "{}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    private int pendingRequests(String phone) throws Exception {
        int pending = 0;
        for (JsonElement r : requestsTo(phone)) {
            // Status 1 counts as pending; answered requests carry other values.
            pending += r.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        return pending;
    }

    /** A call to the backend as another device of this phone's user would make it. */
    private String call(String phone, String path, String json) {
        String answer = backend.callAs(phone, path, json);
        // Fails the test, with the whole answer as the message, unless the answer holds "code":0.
        assertTrue(answer, answer.contains("\"code\":0"));
        return answer;
    }
}
