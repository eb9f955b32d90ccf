/*
 * Holds one text value, null until filled, returned as held.
 */
package response;

/** The id of a new order. */
public class TextMapper {

    private String text;

    public String getText() {
        return text;
    }
}
