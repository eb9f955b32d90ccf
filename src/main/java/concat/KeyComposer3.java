/*
 * Joins three strings in order; a null argument becomes the text "null".
 */
package concat;

public class KeyComposer3 {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
