/*
 * Joins two strings in order; a null part becomes the text "null".
 */
package join;

public class KeyComposer {

    public static String concat(String first, String second) {
        return first + second;
    }
}
