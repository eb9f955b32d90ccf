/*
 * Stores an int under a key in the caller's map and returns two strings joined.
 */
package app.di;

import java.util.HashMap;

public class HashMapHelper {

    /**
     * Puts the source under the given key and returns the key (kept hidden in the two halves)
     * that the caller puts its own value under.
     */
    public static String putEncodedEntry(int source, HashMap<String, Object> params, String key, String first, String second) {
        // The int is boxed to Integer, and any earlier value under the same key is replaced.
        params.put(key, source);
        return Codec.encodePair(first, second);
    }
}
