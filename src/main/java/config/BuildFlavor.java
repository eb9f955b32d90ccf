/*
 * Fixed build constants behind several getters that all return FLAVOR or the other constants, plus
 * the privacy-consent flag kept in PreferenceStore under one key.
 */
package config;

import prefs.PreferenceStore;

/**
 * The build's flavour settings, and whether the user has agreed to the privacy policy.
 * Flavour 0 asks for login before membership.
 */
public class BuildFlavor {

    public static final int FLAVOR = 0;

    /** 0: the contacts-permission rationale is shown before the system request. */
    public static final int PERMISSION_STATE = 0;

    /** This build is not tied to a store channel. */
    public static final String CHANNEL = null;

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static int getFlavor() {
        return FLAVOR;
    }

    public static int current() {
        return FLAVOR;
    }

    public static int getType() {
        return FLAVOR;
    }

    public static int getPackageType() {
        return FLAVOR;
    }

    public static Integer getPermissionState() {
        return PERMISSION_STATE;
    }

    public static int getState() {
        return FLAVOR;
    }

    /**
     * Returns null in this build, so callers must handle a null name.
     */
    public static String getName() {
        return CHANNEL;
    }

    public static boolean isPrivacyAgreed() {
        // Reads false until setPrivacyAgreed(true) has been stored.
        return PreferenceStore.get().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        PreferenceStore.get().putBoolean(KEY_PRIVACY_AGREED, agreed);
    }
}
