/*
 * Robolectric tests for the membership centre: the plan list, buying through each of the four pay
 * ways, and the pay-success dialog once the server marks an order paid. Further tests cover the
 * refetch when a membership ends, the startup check of an order paid after leaving, and server
 * codes 1007 and 1006. openMember starts MainActivity before MemberActivity with source 1006 and
 * waits until plans are loaded and one is selected. buy waits for the pay-way dialog, and pay then
 * picks a row and confirms. Session state is observed on the manager obtained before login.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.settle;
import static testsupport.Wait.waitFor;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.findlocation.assistant.R;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.DialogMemberPaySuccessBindingImpl;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.MemberCacheUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import model.MemberInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The membership centre, the membership poll, the pending-order check, 1006/1007. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private static final String ME = "13800006666";

    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Resets the toast record after each match so that repeated identical toasts can each be
     * awaited.
     */
    private void awaitToast(int res) throws InterruptedException {
        waitFor(() -> app.getString(res).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private LocationSessionManager session() {
        return LocationSessionManager.create(app);
    }

    /** Logs in and waits for the membership state that comes with the session. */
    private LocationSessionManager loginAs(String phone) {
        // The manager is taken before login so that waitFor observes the same object the caller
        // gets back.
        LocationSessionManager session = session();
        backend.loginAs(phone);
        waitFor(() -> session.getUserStatus().getValue() != null);
        return session;
    }

    /** The membership centre with its plans loaded, opened from the main screen as the app reaches it. */
    private MemberActivity openMember() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(app, MemberActivity.class).putExtra(MemberActivity.EXTRA_SOURCE, 1006);
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        // Both the adapter count and the selected plan are awaited; the plan is chosen after the
        // list arrives.
        waitFor(() -> activity.memberAdapter.getItemCount() > 0 && activity.viewModel.getSelectedPlan().getValue() != null);
        return activity;
    }

    /** Taps "buy" and waits for the order's pay-way dialog. */
    private static void buy(MemberActivity activity) throws InterruptedException {
        activity.binding.btnBuy.performClick();
        waitFor(() -> activity.paymentDialog != null && activity.paymentDialog.isShowing());
    }

    /** Picks the pay way at this row of the dialog (null: the one chosen by default) and confirms. */
    private static void pay(MemberActivity activity, Integer row) {
        // A null row leaves the default pay way selected.
        if (row != null) {
            activity.paymentDialog.binding.container.getChildAt(row).performClick();
        }
        activity.paymentDialog.binding.tvConfirm.performClick();
    }

    private static String statusText(MemberActivity activity) {
        return activity.binding.tvMemberStatus.getText().toString();
    }

    @Test
    public void showsThePlansAndReviewsWithTheFirstPlanChosen() throws Exception {
        // Six plans and five reviews load. The first plan, "1 day", starts selected, the terms box
        // starts ticked, and the status reads inactive while logged out.
        MemberActivity activity = openMember();
        assertEquals(6, activity.memberAdapter.getItemCount());
        assertEquals(5, activity.evaluateAdapter.getItemCount());
        MemberInfo first = activity.viewModel.getMemberPlans().getValue().get(0);
        assertEquals("1 day", first.getName());
        assertEquals(first, activity.viewModel.getSelectedPlan().getValue());
        assertTrue(activity.binding.cbTerms.isChecked());
        assertEquals(app.getString(R.string.member_status_inactive), statusText(activity)); // logged out
    }

    @Test
    public void theTappedPlanIsTheOneBought() throws Exception {
        loginAs(ME);
        MemberActivity activity = openMember();
        // Tapping row 1 selects "1 week", and the pay dialog then shows that plan's title and the
        // amount "12.00".
        activity.binding.rvPlans.getChildAt(1).performClick();
        assertEquals("1 week", activity.viewModel.getSelectedPlan().getValue().getName());
        buy(activity);
        assertEquals("1 week", activity.paymentDialog.binding.tvTitle.getText().toString());
        assertEquals("12.00", activity.paymentDialog.binding.tvAmount.getText().toString());
    }

    @Test
    public void buyRefusesUntickedTermsAndAsksForTheLoginFirst() throws Exception {
        MemberActivity activity = openMember();
        // The first click unticks the default terms box, so buying gives the terms toast.
        // Re-ticking while logged out starts login with code type 1001 instead of creating a
        // dialog or an order.
        activity.binding.cbTerms.performClick();
        activity.binding.btnBuy.performClick();
        awaitToast(R.string.member_terms_of_service_not_checked);

        activity.binding.cbTerms.performClick();
        activity.binding.btnBuy.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra(LoginCodeActivity.EXTRA_CODE_TYPE, -1));
        assertNull(activity.paymentDialog);
        assertNull(backend.server.lastOrderId(ME));
    }

    @Test
    public void eachPayWayReachesItsStandInAndTheOrderStaysUnpaid() throws Exception {
        LocationSessionManager session = loginAs(ME);
        MemberActivity activity = openMember();
        buy(activity);
        // The pay-way dialog holds four rows.
        assertEquals(4, activity.paymentDialog.binding.container.getChildCount());
        pay(activity, null); // the first way, WeChat in its app: not installed here
        awaitToast(R.string.member_payment_failed);
        buy(activity);
        pay(activity, 2); // Alipay in its app: the cashier answers "failed"
        awaitToast(R.string.member_payment_failed);

        buy(activity);
        pay(activity, 1); // WeChat on a web page
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The web pay page URL is the server base URL followed by "pay/" and the order id.
        assertEquals(backend.server.getBaseUrl() + "pay/" + backend.server.lastOrderId(ME),
                page.getStringExtra(BrowserActivity.EXTRA_URL));

        buy(activity);
        pay(activity, 3); // Alipay by QR code
        waitFor(() -> activity.qrCodeDialog != null && activity.qrCodeDialog.isShowing());
        // The QR dialog's web view is loaded with data that contains the order id.
        String qr = shadowOf(activity.qrCodeDialog.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(qr.contains("Order " + backend.server.lastOrderId(ME)));

        // None of the four attempts paid, so the status stays expired and inactive and no success
        // dialog exists.
        assertTrue(session.getUserStatus().getValue().isExpired());
        assertEquals(app.getString(R.string.member_status_inactive), statusText(activity));
        assertNull(activity.paySuccessDialog);
    }

    @Test
    public void aPaidOrderShowsTheSuccessDialogAndTheMembership() throws Exception {
        LocationSessionManager session = loginAs(ME);
        MemberActivity activity = openMember();
        buy(activity);
        pay(activity, 3);
        waitFor(() -> activity.qrCodeDialog != null && activity.qrCodeDialog.isShowing());
        assertNull(activity.paySuccessDialog);

        // Marking the order paid on the server while the QR dialog is open replaces it with the
        // success dialog and activates the membership. Confirming the dialog finishes the screen.
        backend.server.markOrderPaid(backend.server.lastOrderId(ME));
        waitFor(() -> activity.paySuccessDialog != null && activity.paySuccessDialog.isShowing());
        assertFalse(activity.qrCodeDialog.isShowing());
        waitFor(() -> !session.getUserStatus().getValue().isExpired());
        assertEquals(app.getString(R.string.member_status_active), statusText(activity));
        ((DialogMemberPaySuccessBindingImpl) activity.paySuccessDialog.binding).tvConfirm.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void B04_theMembershipIsFetchedAgainWhenItEnds() throws Exception {
        // The membership is granted for 60_000 ms, and then the server renews it without limit.
        backend.server.grantMembership(ME, 60_000);
        LocationSessionManager session = loginAs(ME);
        waitFor(() -> !session.getUserStatus().getValue().isExpired());
        assertFalse(session.getUserStatus().getValue().isUnlimited());
        backend.server.grantMembership(ME); // renewed for good meanwhile

        // After 55 of the 60 seconds the app has not fetched again, so the status is still
        // limited. Five more seconds reach the end, 55 + 5 = 60, and the refetch returns the
        // unlimited membership.
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        settle(500);
        assertFalse(session.getUserStatus().getValue().isUnlimited());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> session.getUserStatus().getValue().isUnlimited() && !session.getUserStatus().getValue().isExpired());
    }

    @Test
    public void B05_anOrderPaidAfterLeavingIsCheckedAtStartAndTheLoginIsKept() throws Exception {
        LocationSessionManager session = loginAs(ME);
        Robolectric.buildActivity(MainActivity.class).setup();
        AtomicReference<String> order = new AtomicReference<>();
        // The order id comes from fetchTime(3) and is cached with the amount 2800 and the plan "1
        // month".
        MemberCacheUtils.memberRepository.fetchTime(3).subscribe(order::set, Throwable::printStackTrace);
        waitFor(() -> order.get() != null);
        MemberCacheUtils.cacheMember(2800, order.get(), 4, "1 month"); // as the QR dialog keeps its order
        // the app may be closed now: the next start must find the saved login
        assertEquals(LocationSessionManager.getAccount(), LocationSessionManager.getToken());
        backend.server.markOrderPaid(order.get());

        // The next start of MainActivity checks the cached order. Its log line under tag
        // "VipUtils" contains " 2800 " followed by the order id and a space, and afterwards the
        // membership becomes active.
        Robolectric.buildActivity(MainActivity.class).setup(); // the next start
        waitFor(() -> ShadowLog.getLogsForTag("VipUtils").stream().anyMatch(log -> log.msg.contains(" 2800 " + order.get() + " ")));
        waitFor(() -> !session.getUserStatus().getValue().isExpired());
    }

    @Test
    public void serverCodes1007OpensTheMembershipPageAnd1006LogsOut() throws Exception {
        LocationSessionManager session = loginAs(ME);
        // The server answers adding a device with code 1007, which starts MemberActivity with
        // source 0 from the application and keeps the login.
        session.settingsStore.addDevice("13900008888").subscribe(result -> { }, error -> { });
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent paywall = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals(0, paywall.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));
        assertTrue(session.getLoggedIn().getValue());

        // A token the server rejects brings code 1006, which logs the session out and clears both
        // the account and the token to empty strings.
        session.saveLogin(ME, "a-token-the-server-no-longer-knows");
        waitFor(() -> !session.getLoggedIn().getValue());
        assertEquals("", LocationSessionManager.getAccount());
        assertEquals("", LocationSessionManager.getToken());
    }
}
