package com.prisavia.location.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Wait.idle;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.findlocation.assistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Issue 5: each kind of dialog, shown in an Activity as its callers show it, shows its text and answers its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void remindDialogShowsItsTextsAndCallsBackOnConfirmAndClose() {
        // As FriendsSettingActivity.showPhoneDialog sets it up.
        CommonRemindDialog dialog = new CommonRemindDialog(activity);
        dialog.setTitleRes(R.string.friend_phone).setPositiveText(R.string.copy_phone).setCancelable(true);
        dialog.setOnRemindActionListener(new CommonRemindDialog.OnRemindActionListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        dialog.setMessage("13900001111");
        dialog.show();
        idle();

        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.friend_phone), text(dialog.binding.tvTitle));
        assertEquals("13900001111", text(dialog.binding.tvContent));
        assertEquals(activity.getString(R.string.copy_phone), text(dialog.binding.tvPositive));
        assertFalse(dialog.binding.ivClose.isShown());
        dialog.binding.tvPositive.performClick();
        assertFalse(dialog.isShowing());

        dialog.setShowCancel(true);
        dialog.show();
        idle();
        assertTrue(dialog.binding.ivClose.isShown());
        dialog.binding.ivClose.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void remarkDialogHandsBackTheTrimmedInputAndStartsEmptyEachTime() {
        // As FriendsSettingActivity.showRemarkDialog uses it.
        UpdateRemarkDialog dialog = new UpdateRemarkDialog(activity);
        dialog.setOnRemarkListener(new UpdateRemarkDialog.OnRemarkListener() {
            @Override
            public void onConfirm(String remark) {
                calls.add("confirm:" + remark);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.reset();
        dialog.show();
        idle();
        assertEquals(activity.getString(R.string.dialog_update_remark_title), text(dialog.binding.tvTitle));
        dialog.binding.etRemark.setText("  Aunt May ");
        dialog.binding.tvConfirm.performClick();
        assertFalse(dialog.isShowing());

        dialog.reset();
        dialog.show();
        idle();
        assertEquals("", text(dialog.binding.etRemark));
        dialog.binding.tvCancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm:Aunt May", "cancel"), calls);
    }

    @Test
    public void sendFailDialogListsOnlyTheLatestFailedPhonesAndClosesOnOk() {
        // As UrgentActivity.showSendFailDialogFor reuses it.
        UrgentSendFailDialog dialog = new UrgentSendFailDialog(activity);
        dialog.setFailList(Arrays.asList("13700000001", "13700000002"));
        dialog.show();
        idle();
        dialog.binding.tvConfirm.performClick();
        assertFalse(dialog.isShowing());

        dialog.setFailList(Arrays.asList("13700000003"));
        dialog.show();
        idle();
        assertEquals(activity.getString(R.string.dialog_send_fail_title), text(dialog.binding.tvTitle));
        assertEquals(1, dialog.binding.container.getChildCount());
        assertEquals("13700000003", text(dialog.binding.container.getChildAt(0).findViewById(R.id.tv_phone)));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void timePickerShowsTheGivenTimeAndHandsBackThePickedMinute() {
        // As TrackActivity.showTimePicker uses it.
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 5, 14, 37, 21);
        TimePickerDialog dialog = new TimePickerDialog(activity);
        List<Long> picked = new ArrayList<>();
        TimePickerDialog.OnTimePickListener listener = new TimePickerDialog.OnTimePickListener() {
            @Override
            public void onTimeSelected(long time) {
                picked.add(time);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        dialog.showPicker(start.getTimeInMillis(), listener);
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_time_picker_title), text(dialog.binding.titleText));
        assertEquals(2024, dialog.binding.datePicker.getYear());
        assertEquals(5, dialog.binding.datePicker.getDayOfMonth());

        dialog.binding.timePicker.setCurrentHour(9);
        dialog.binding.confirmText.performClick();
        assertFalse(dialog.isShowing());
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        assertEquals(Arrays.asList(start.getTimeInMillis()), picked);

        dialog.showPicker(start.getTimeInMillis(), listener);
        idle();
        dialog.binding.cancelText.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("cancel"), calls);
        assertEquals(1, picked.size());
    }

    @Test
    public void loadingDialogShowsItsTextStaysOnBackAndGoesOnDismiss() {
        CommonLoadingDialog dialog = new CommonLoadingDialog(activity);
        dialog.show();
        idle();
        assertEquals(activity.getString(R.string.dialog_loading), text(dialog.binding.commonLoadingText));
        assertTrue(dialog.binding.commonLoadingText.isShown());

        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
