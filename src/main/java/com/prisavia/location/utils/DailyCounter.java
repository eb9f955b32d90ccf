/*
 * Caps how many times a key may pass per day, using PreferenceStore. Each key has a stored
 * timestamp of its last reset day and a count. If the stored day is not today, which includes a
 * missing timestamp that defaults to 0, the timestamp becomes now, the count becomes 1, and the
 * call returns true. On the same day the call returns false once the count reaches maxCount, and
 * otherwise it increments the count.
 */
package com.prisavia.location.utils;

import android.text.format.DateUtils;

import concat.KeyComposer3;
import join.KeyComposer;
import prefs.PreferenceStore;

// 每日计数工具类
public class DailyCounter {

    public static final String KEY_PREFIX = app.di.Codec.encodePair("", "");
    public static final String KEY_DATE_SUFFIX = app.di.Codec.encodePair("", "");

    /**
     * 检查并递增每日计数
     */
    public static boolean checkDailyLimit(String adKey, int maxCount) {
        // 检查上次更新的日期是否为今天
        boolean isToday = DateUtils.isToday(
                PreferenceStore.get().getLong(
                        KEY_PREFIX + adKey + KEY_DATE_SUFFIX,
                        0L
                )
        );

        if (isToday) {
            // 检查当前计数
            int currentCount = PreferenceStore.get().getInt(
                    KEY_PREFIX + adKey,
                    0
            );

            // For maxCount 3, the second and third calls of the day return true and the fourth
            // returns false. The reset path skips this check, so even maxCount 0 lets the day's
            // first call through.
            if (currentCount >= maxCount) {
                return false;
            }

            // 递增计数并保存
            PreferenceStore.get().putInt(KeyComposer.concat(KEY_PREFIX, adKey), currentCount + 1);
            return true;
        }

        // 重置日期为今天
        PreferenceStore.get().putLong(
                KeyComposer3.concat(KEY_PREFIX, adKey, KEY_DATE_SUFFIX),
                System.currentTimeMillis()
        );

        // 今天首次计数
        PreferenceStore.get().putInt(KEY_PREFIX + adKey, 1);
        return true;
    }
}
