/*
 * Unboxes nullable values with null meaning false or zero; isLoggedIn, parseBoolean and codeOf are
 * the same checks under other names.
 */
package com.prisavia.location.utils;

/** Null-safe unboxing: a null Boolean is false, a null number is 0. */
public class LoginUtils {

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean isLoggedIn(Boolean loggedIn) {
        return isTrue(loggedIn);
    }

    public static boolean parseBoolean(Boolean value) {
        return isTrue(value);
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static int codeOf(Integer value) {
        return toInt(value);
    }

    public static long unboxOrZero(Long value) {
        return value == null ? 0L : value;
    }
}
