/*
 * Shows a date picker and a 24-hour time picker, filled by showWithTime from a millisecond time,
 * and turns the user's choice back into milliseconds on confirm. showWithTime stores the listener
 * before show(), so the confirm and cancel handlers, which dismiss first, report to the caller
 * that opened the dialog. Conversion both ways goes through Calendar.getInstance(), so the
 * device's default time zone applies.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogTimePickerBinding;
import com.findlocation.assistant.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day; the listener gets the picked moment in milliseconds.
 */
@BaseDialog.DialogConfig(height = false)
public class TimePickerDialog extends BaseDialog<DialogTimePickerBinding> {

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);

        void onCancel();
    }

    public interface OnTimePickListener extends OnTimeSelectedListener {
    }

    public OnTimeSelectedListener listener;

    public TimePickerDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // 24-hour mode keeps the picker's hour on the 0 to 23 scale that HOUR_OF_DAY uses in both
        // directions.
        binding.timePicker.setIs24HourView(true);
        binding.setConfirmListener(this::onConfirmClick);
        binding.setCancelListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so picking 14:05 yields exactly 14:05:00.000
        // on the picked day instead of carrying over the current seconds.
        calendar.clear();
        // DatePicker months and Calendar months are both zero-based, so the month passes straight
        // through.
        calendar.set(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(),
                binding.timePicker.getCurrentHour(), binding.timePicker.getCurrentMinute());
        dismiss();
        if (listener != null) {
            listener.onTimeSelected(calendar.getTimeInMillis());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /** Shows the pickers set to the given time (milliseconds). */
    public void showWithTime(long time, OnTimeSelectedListener listener) {
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        binding.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        binding.timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        show();
    }

    /**
     * Same as showWithTime but typed to OnTimePickListener, which adds nothing to
     * OnTimeSelectedListener.
     */
    public void showPicker(long time, OnTimePickListener listener) {
        showWithTime(time, listener);
    }
}
