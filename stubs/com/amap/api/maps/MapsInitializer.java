// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: the privacy consent it
// must be given before a map is shown (the served 3dmap 8.0.0 lacks these two methods).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    /**
     * Only stores the flags, which nothing here reads; the SDK checks this consent before it will
     * show a map.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
