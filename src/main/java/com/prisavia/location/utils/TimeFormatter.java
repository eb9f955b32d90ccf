/*
 * Formats an epoch-millisecond time with a caller-given pattern in the default locale, and treats
 * 0 as no time, returning an empty string. The DATE_PATTERN constants supply encoded patterns for
 * callers.
 */
package com.prisavia.location.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 时间格式化工具类
public class TimeFormatter {

    public static final String DATE_PATTERN_1 = app.di.Codec.encodePair("", "");
    public static final String DATE_PATTERN_2 = app.di.Codec.encodePair("", "");
    public static final String DATE_PATTERN_3 = app.di.Codec.encodePair("", "");

    public static String formatTime(String pattern, long timeMs) {
        if (timeMs == 0) {
            return "";
        }

        Date date = new Date(timeMs);
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }
}
