package app.diag;

import app.di.Codec;

public class SourceConfig {
    public static final int MILLIS_PER_DAY = 86400000;
    public static final int CODE_1300 = 1300;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1200 = 1200;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1100 = 1100;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1103 = 1103;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;
    public static final String NULL_KEY = null;
    public static final String textA = Codec.encodePair("", "");
    public static final String textB = Codec.encodePair("", "");
    public static final String textC = Codec.encodePair("", "");
    public static final String textF = Codec.encodePair("", "");
    public static final String textG = Codec.encodePair("", "");
    public static final String textH = Codec.encodePair("", "");
    public static final String textI = Codec.encodePair("", "");
    public static final String textJ = Codec.encodePair("", "");
    public static final String textL = Codec.encodePair("", "");
    public static final String textM = Codec.encodePair("", "");
    public static final String textN = Codec.encodePair("", "");
    public static final String textO = Codec.encodePair("", "");
    public static final String textP = Codec.encodePair("", "");
    public static final String textQ = Codec.encodePair("", "");
    public static final int ZERO_D = 0;
    public static final int ZERO_E = 0;

    public static String selectPrimaryText() {
        if (RootCheck.endsWithPath(Codec.encodePair("", "")))
            return textH;
        if (RootCheck.endsWithPath(Codec.encodePair("", "")))
            return textG;
        return textF;
    }

    public static String selectAltText() {
        if (RootCheck.endsWithPath(Codec.encodePair("", "")))
            return "";
        if (RootCheck.endsWithPath(Codec.encodePair("", "")))
            return textJ;
        return textI;
    }

    public static String getTextN() {
        return textN;
    }
}
