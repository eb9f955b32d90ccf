/*
 * Makes a one-entry mutable HashMap for an analytics event; build and buildParams are the same
 * call with an int value, boxed to Integer.
 */
package com.prisavia.location.utils;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameter map of an analytics event. */
public class EventParams {

    public static Map<String, Object> of(String key, Object value) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(key, value);
        return params;
    }

    public static Map<String, Object> build(String key, int value) {
        return of(key, value);
    }

    public static Map<String, Object> buildParams(String key, int value) {
        return of(key, value);
    }
}
