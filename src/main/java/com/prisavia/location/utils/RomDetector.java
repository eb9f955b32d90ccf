/*
 * Maps Build.BRAND to an integer code by comparing it, ignoring case, with encoded brand names in
 * a fixed order. The first match wins and 0 means no name matched. AppJumper dispatches on these
 * codes and handles only 1–7 and 20, so every other result, including 0, leads it to its
 * details-page fallback.
 */
package com.prisavia.location.utils;

import android.os.Build;

public class RomDetector {
    // 类型常量
    public static final int ROM_CODE_1 = 1;
    /**
     * Codes 1–20 are all declared, but AppJumper switches only on 1–7 and 20.
     */
    public static final int ROM_CODE_2 = 2;
    public static final int ROM_CODE_3 = 3;
    public static final int ROM_CODE_4 = 4;
    public static final int ROM_CODE_5 = 5;
    public static final int ROM_CODE_6 = 6;
    public static final int ROM_CODE_7 = 7;
    public static final int ROM_CODE_8 = 8;
    public static final int ROM_CODE_9 = 9;
    public static final int ROM_CODE_10 = 10;
    public static final int ROM_CODE_11 = 11;
    public static final int ROM_CODE_12 = 12;
    public static final int ROM_CODE_13 = 13;
    public static final int ROM_CODE_14 = 14;
    public static final int ROM_CODE_15 = 15;
    public static final int ROM_CODE_16 = 16;
    public static final int ROM_CODE_17 = 17;
    public static final int ROM_CODE_18 = 18;
    public static final int ROM_CODE_19 = 19;
    public static final int ROM_CODE_20 = 20;

    public static int detectRomType() {
        // BRAND is the consumer-visible brand string set by the device build.
        String brand = Build.BRAND;

        // The checks run top to bottom and the first equal name returns. Two separate names both
        // return ROM_CODE_1.
        if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_1;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_1;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_2;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_3;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_4;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_5;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_6;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_7;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_8;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_9;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_10;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_11;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_12;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_13;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_14;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_15;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_16;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_17;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_18;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_19;
        } else if (brand.equalsIgnoreCase(app.di.Codec.encodePair("", ""))) {
            return ROM_CODE_20;
        }

        // 0 is not one of the declared constants, so it reliably means that no brand matched.
        return 0;
    }
}
