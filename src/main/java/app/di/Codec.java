/*
 * Joins two strings; the other three methods all forward to encodePair, so each of them returns
 * first followed by second.
 */
package app.di;

/**
 * The app's hidden-string helper. Every call site passes the two halves of a hidden value;
 * the value is handed back as given (the halves joined), never decoded.
 */
public class Codec {

    public static String encodePair(String first, String second) {
        // Java concatenation writes a null half as the word null, e.g. (null, "b") gives "nullb".
        return first + second;
    }

    public static String decode(String first, String second) {
        return encodePair(first, second);
    }

    public static String deobfuscate(String first, String second) {
        return encodePair(first, second);
    }

    public static String transform(String first, String second) {
        return encodePair(first, second);
    }
}
