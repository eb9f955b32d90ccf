/*
 * Drives the urgent-contact screen under Robolectric against the BackendRule server: adding,
 * deleting and turning contacts on and off, and sending an SOS to one contact or all of them.
 * open() sets up login and membership from the membership field before building UrgentActivity,
 * and openWithContacts adds each phone through the add dialog and waits for its row before the
 * next. Rows are read through view holders after a forced measure and layout, and the server's
 * recorded alerts and unreachable phones let tests check what the backend actually received and
 * refused.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.idle;
import static testsupport.Wait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.findlocation.assistant.R;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.databinding.ActivityUrgentBindingImpl;
import com.prisavia.location.databinding.AdapterUrgentListItemBindingImpl;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.urgent.ContactAdapter;
import com.prisavia.location.module.urgent.UrgentActivity;

import encoding.StringEncoder;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.BackendRule;

/** Urgent contacts and SOS, run on the screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UrgentJobsTest {

    /**
     * Phones on the server: ME logs in and the others are added as contacts.
     */
    private static final String ME = "13700000001";
    private static final String MUM = "13700000002";
    private static final String DAD = "13700000003";

    /**
     * A new rule per test, as JUnit makes a new instance per test.
     */
    @Rule public final BackendRule backend = new BackendRule();

    private LocationSessionManager session;

    /** How long ME is a member when a test opens the screen; 0: not logged in. */
    private long membership = Long.MAX_VALUE;

    @Before
    public void setUp() {
        // A fresh session per test; login state comes only from open() or the test itself.
        session = LocationSessionManager.create(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void emptyListShowsTheHintAndAddedContactsShowAsRows() {
        UrgentActivity urgent = open();
        ActivityUrgentBindingImpl screen = (ActivityUrgentBindingImpl) urgent.binding;
        // With no contacts the hint shows, its text built from the empty message with the add text
        // inserted.
        assertEquals(View.VISIBLE, screen.emptyHintView.getVisibility());
        assertEquals(urgent.getString(R.string.urgent_no_data, urgent.getString(R.string.urgent_no_data_add)),
                screen.emptyHintView.getText().toString());

        // A newly added contact is listed turned on and the hint is hidden.
        addContact(urgent, MUM);
        waitFor(() -> rows(urgent) == 1);
        assertEquals(MUM, row(urgent, 0).phoneView.getText().toString());
        assertTrue(row(urgent, 0).enabledSwitch.isChecked());
        assertEquals(View.GONE, screen.emptyHintView.getVisibility());
    }

    @Test
    public void addsAContactPickedFromTheAddressBook() {
        // The address book holds one contact whose number has spaces; the dialog must show it as
        // 13700000002.
        testsupport.AddressBook.install("Mum", "137 0000 0002");
        UrgentActivity urgent = open();
        ((ActivityUrgentBindingImpl) urgent.binding).addContactView.performClick();
        idle();
        // contacts access granted before: its name is hidden (the app's own call gives it, empty here), and the
        // system refuses a request for an empty name, so the rationale and the request are not run
        shadowOf(urgent.getApplication()).grantPermissions(StringEncoder.decrypt("", ""));
        // With contacts access already granted, tvGoContact goes straight to the pick activity.
        urgent.addContactDialog.binding.tvGoContact.performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(urgent).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result URI points at contact 1 in the contacts table, which the screen reads back
        // for the phone.
        shadowOf(urgent).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        idle();
        // The picked number arrives with its spaces removed.
        assertEquals(MUM, urgent.addContactDialog.binding.etPrint.getText().toString());

        urgent.addContactDialog.binding.tvAdd.performClick();
        waitFor(() -> rows(urgent) == 1);
        assertEquals(urgent.getString(R.string.contact_add_success), ShadowToast.getTextOfLatestToast());
        assertEquals(MUM, row(urgent, 0).phoneView.getText().toString());
    }

    @Test
    public void turnsAContactOffAndOn() {
        UrgentActivity urgent = openWithContacts(MUM);
        // Turning off goes through the view model and the server; the toast, the switch and then
        // the row's item must all follow.
        row(urgent, 0).enabledSwitch.performClick();
        waitFor(() -> !urgent.viewModel.getContacts().getValue().get(0).isEnabled());
        assertEquals(urgent.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
        assertFalse(row(urgent, 0).enabledSwitch.isChecked());
        waitFor(() -> !row(urgent, 0).getItem().isEnabled()); // the list's differ hands the row its new item

        // Turning on again flips the same contact back.
        row(urgent, 0).enabledSwitch.performClick();
        waitFor(() -> urgent.viewModel.getContacts().getValue().get(0).isEnabled());
        assertTrue(row(urgent, 0).enabledSwitch.isChecked());
    }

    @Test
    public void deletesAContactAfterItsDialog() {
        UrgentActivity urgent = openWithContacts(MUM);
        // Delete opens a confirmation dialog naming the phone; confirming removes the row and
        // shows the hint again.
        row(urgent, 0).deleteView.performClick();
        idle();
        assertTrue(urgent.deleteContactDialog.isShowing());
        assertEquals(MUM, urgent.deleteContactDialog.binding.tvContent.getText().toString());
        urgent.deleteContactDialog.binding.tvConfirm.performClick();
        waitFor(() -> rows(urgent) == 0);
        assertEquals(urgent.getString(R.string.delete_contact_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ((ActivityUrgentBindingImpl) urgent.binding).emptyHintView.getVisibility());
    }

    @Test
    public void sendsAnSosToOneContact() {
        UrgentActivity urgent = openWithContacts(MUM, DAD);
        // Row 1 is DAD; its help control opens a dialog naming only that contact.
        row(urgent, 1).helpView.performClick();
        idle();
        assertTrue(urgent.chooseContactDialog.isShowing());
        assertEquals(urgent.getString(R.string.emergency_help_to_choice_desc, DAD),
                urgent.chooseContactDialog.binding.tvContent.getText().toString());
        urgent.chooseContactDialog.binding.tvConfirm.performClick();
        waitFor(() -> urgent.getString(R.string.send_help_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server records one alert, from ME to DAD.
        assertEquals(Collections.singletonList(ME + " -> " + DAD), backend.server.sentAlerts());
    }

    @Test
    public void sendsAnSosToAllAndListsThePhonesItMissed() {
        UrgentActivity urgent = openWithContacts(MUM, DAD);
        // Both contacts reachable: the SOS to all yields two alerts and the success toast.
        sosToAll(urgent);
        waitFor(() -> urgent.getString(R.string.send_help_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.server.sentAlerts().size());

        // With DAD unreachable the fail dialog lists just DAD's phone.
        backend.server.markUnreachable(DAD);
        sosToAll(urgent);
        waitFor(() -> urgent.sendFailDialog != null && urgent.sendFailDialog.isShowing());
        assertEquals(1, urgent.sendFailDialog.binding.container.getChildCount());
        assertEquals(DAD, ((TextView) urgent.sendFailDialog.binding.container.getChildAt(0)
                .findViewById(R.id.tv_phone)).getText().toString());

        urgent.sendFailDialog.binding.tvConfirm.performClick();
        backend.server.markUnreachable(MUM);
        sosToAll(urgent);
        // The same dialog instance is shown again for the next failure.
        waitFor(() -> urgent.sendFailDialog.isShowing());
        assertEquals(2, urgent.sendFailDialog.binding.container.getChildCount()); // the latest misses only
    }

    @Test
    public void addRefusesAnEmptyPhoneThenAsksForLoginThenForMembership() {
        // Zero skips login in open(), so the add steps below run as a guest.
        membership = 0;
        UrgentActivity urgent = open();
        ((ActivityUrgentBindingImpl) urgent.binding).emptyHintView.performClick();
        idle();
        // An empty phone is refused with a toast and the dialog stays open.
        urgent.addContactDialog.binding.tvAdd.performClick();
        assertEquals(urgent.getString(R.string.dialog_urgent_print_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(urgent.addContactDialog.isShowing());
        urgent.addContactDialog.binding.etPrint.setText(MUM);
        urgent.addContactDialog.binding.tvAdd.performClick();
        idle();
        // A phone is entered, but without login the add ends with the not-logged-in toast.
        assertEquals(urgent.getString(R.string.account_no_login), ShadowToast.getTextOfLatestToast());

        // Logs in without membership, so the next add leads to the member page.
        backend.loginAs(ME);
        waitFor(() -> session.getUserStatus().getValue() != null);
        addContact(urgent, MUM);
        idle();
        // This launch is recorded on the application shadow, while the SOS one below is on the
        // activity shadow.
        assertMemberPageOpened(shadowOf(urgent.getApplication()).getNextStartedActivity());
        ((ActivityUrgentBindingImpl) urgent.binding).btnHelp.performClick();
        assertMemberPageOpened(shadowOf(urgent).getNextStartedActivity());
        // Neither path reached the server's alerts.
        assertTrue(backend.server.sentAlerts().isEmpty());
    }

    @Test
    public void anExpiredMemberIsSentToTheMemberPageForAnSosToOne() {
        membership = 4000; // the membership ends while the screen is open
        UrgentActivity urgent = openWithContacts(MUM);
        // The status is waited on until it reports expired before the SOS is tried.
        waitFor(() -> session.getUserStatus().getValue().isExpired());
        row(urgent, 0).helpView.performClick();
        idle();
        assertMemberPageOpened(shadowOf(urgent).getNextStartedActivity());
    }

    @Test
    public void aContactAddedTwiceGives1201AndASixthGives1200() {
        // Four contacts to start with, so one more reaches the limit of five.
        UrgentActivity urgent = openWithContacts(MUM, DAD, "13700000004", "13700000005");
        // Adding MUM again is refused with the already-added toast.
        addContact(urgent, MUM);
        waitFor(() -> urgent.getString(R.string.contact_add_added).equals(ShadowToast.getTextOfLatestToast()));
        // The fifth, new phone is accepted.
        addContact(urgent, "13700000006");
        waitFor(() -> rows(urgent) == 5);
        // five contacts: the screen's check (more than five) still opens the dialog; the backend says 1200
        addContact(urgent, "13700000007");
        waitFor(() -> urgent.getString(R.string.send_add_friend_max).equals(ShadowToast.getTextOfLatestToast()));
        // The refused sixth leaves the list at five.
        assertEquals(5, rows(urgent));
    }

    @Test
    public void anSosToATurnedOffContactGives1202() {
        UrgentActivity urgent = openWithContacts(MUM);
        // The only contact is turned off before either SOS is sent.
        row(urgent, 0).enabledSwitch.performClick();
        waitFor(() -> !urgent.viewModel.getContacts().getValue().get(0).isEnabled());
        row(urgent, 0).helpView.performClick();
        idle();
        // An SOS to a turned-off contact ends with the send-fail toast and no alert recorded.
        urgent.chooseContactDialog.binding.tvConfirm.performClick();
        waitFor(() -> urgent.getString(R.string.send_help_fail).equals(ShadowToast.getTextOfLatestToast()));
        sosToAll(urgent); // no contact turned on: 1202 again, shown as a failed request
        waitFor(() -> urgent.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.sentAlerts().isEmpty());
    }

    private UrgentActivity open() {
        // Long.MAX_VALUE grants membership without a length; any other positive value is passed on
        // as its length.
        if (membership > 0) {
            if (membership == Long.MAX_VALUE) {
                backend.server.grantMembership(ME);
            } else {
                backend.server.grantMembership(ME, membership);
            }
            backend.loginAs(ME);
            // Waits for a loaded, unexpired status, so the screen opens as a member.
            waitFor(() -> session.getUserStatus().getValue() != null && !session.getUserStatus().getValue().isExpired());
        }
        // The screen is opened with REQUEST_CODE_SEND_HELP as its EXTRA_INDEX and idled once so
        // its first load is in place.
        UrgentActivity urgent = Robolectric.buildActivity(UrgentActivity.class,
                new Intent().putExtra(UrgentActivity.EXTRA_INDEX, UrgentActivity.REQUEST_CODE_SEND_HELP)).setup().get();
        idle();
        return urgent;
    }

    private UrgentActivity openWithContacts(String... phones) {
        UrgentActivity urgent = open();
        for (int i = 0; i < phones.length; i++) {
            addContact(urgent, phones[i]);
            // A per-round copy of the expected count, as the lambda needs an effectively final
            // value.
            int count = i + 1;
            waitFor(() -> rows(urgent) == count);
        }
        return urgent;
    }

    /**
     * Only fills and submits the dialog; callers wait for the row or toast that shows the result.
     */
    private static void addContact(UrgentActivity urgent, String phone) {
        ((ActivityUrgentBindingImpl) urgent.binding).addContactView.performClick();
        idle();
        assertTrue(urgent.addContactDialog.isShowing());
        urgent.addContactDialog.binding.etPrint.setText(phone);
        urgent.addContactDialog.binding.tvAdd.performClick();
        idle();
    }

    private static void sosToAll(UrgentActivity urgent) {
        // The all-contacts SOS asks for confirmation in emergencyHelpDialog before it is sent.
        urgent.binding.btnHelp.performClick();
        idle();
        assertTrue(urgent.emergencyHelpDialog.isShowing());
        urgent.emergencyHelpDialog.binding.tvConfirm.performClick();
        idle();
    }

    private static void assertMemberPageOpened(Intent intent) {
        // Checks the member page with source 1004; callers choose the application or activity
        // shadow, depending on which one started it.
        assertEquals(MemberActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1004, intent.getIntExtra(MemberActivity.EXTRA_SOURCE, -1));
    }

    private static int rows(UrgentActivity urgent) {
        // Counts adapter items, which needs no layout.
        return urgent.binding.rvContact.getAdapter().getItemCount();
    }

    private static AdapterUrgentListItemBindingImpl row(UrgentActivity urgent, int position) {
        RecyclerView list = urgent.binding.rvContact;
        // Forces a full layout so a holder exists at the position; a position not laid out gives
        // null and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ContactAdapter.ContactViewHolder holder = (ContactAdapter.ContactViewHolder) list.findViewHolderForAdapterPosition(position);
        // Applies pending bindings so the row's views show its current item.
        holder.binding.executePendingBindings();
        return (AdapterUrgentListItemBindingImpl) holder.binding;
    }
}
