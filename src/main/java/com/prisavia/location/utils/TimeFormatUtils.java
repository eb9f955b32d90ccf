/*
 * Formats a millisecond timestamp with android.text.format.DateFormat patterns, and shows a fixed
 * resource string instead when the time is 0.
 */
package com.prisavia.location.utils;

import android.text.format.DateFormat;

import com.findlocation.assistant.R;

import app.AppContext;

import app.di.Codec;

public class TimeFormatUtils {

    public static final String TIME_FORMAT_PATTERN = Codec.encodePair("", "");

    public static CharSequence formatTime(long time, String pattern) {
        // A time of 0 is not formatted as the 1970 epoch; the member_level_undefined string is
        // returned instead.
        if (time == 0) {
            return AppContext.getContext().getString(R.string.member_level_undefined);
        }
        return DateFormat.format(pattern, time);
    }
}
