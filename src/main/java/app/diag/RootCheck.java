package app.diag;

import config.BuildFlavor;
import app.di.Codec;

public class RootCheck {
    public static boolean matchesPathSuffix(String suffix) {
        if (BuildFlavor.getState() != 0) return false;
        String path = BuildFlavor.getName();
        return path != null && suffix != null
                && path.indexOf(suffix, path.length() - suffix.length()) != -1;
    }

    public static boolean isRooted() {
        return matchesPathSuffix(Codec.encodePair("", ""))
                || matchesPathSuffix(Codec.encodePair("", ""));
    }

    public static boolean endsWithPath(String suffix) {
        String path = BuildFlavor.getName();
        // searching from the last possible start index only matches a trailing suffix
        return path != null && suffix != null
                && path.indexOf(suffix, path.length() - suffix.length()) != -1;
    }
}
