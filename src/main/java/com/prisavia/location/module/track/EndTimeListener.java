/*
 * Receives the result of the end-time picker for TrackActivity. A chosen time is logged and
 * passed, in milliseconds, to the activity's TrackViewModel through the static getViewModel
 * accessor. Cancelling only logs and leaves the view model unchanged.
 */
package com.prisavia.location.module.track;

import com.prisavia.location.dialog.TimePickerDialog;

import app.di.Codec;
import app.diag.AppLogger;

/**
 * 结束时间选择监听器。
 */
public class EndTimeListener implements TimePickerDialog.OnTimePickListener {
    public final TrackActivity trackActivity;

    public EndTimeListener(TrackActivity trackActivity) {
        this.trackActivity = trackActivity;
    }

    /**
     * 选中结束时间。
     *
     * @param time 选中的结束时间。
     */
    @Override
    public void onTimeSelected(long time) {
        AppLogger.logMessage(
                Codec.encodePair("", ""));
        TrackActivity.getViewModel(trackActivity).onEndTimeChanged(time);
    }

    /**
     * 取消时间选择。
     */
    @Override
    public void onCancel() {
        AppLogger.logMessage(
                Codec.encodePair("", ""));
    }
}
