/*
 * Has no fields; build one wherever a call needs a body but no data.
 */
package base;

/** Request body of the calls that send no fields (serialised as an empty JSON object). */
public class EmptyRequest {

    public EmptyRequest() {
    }
}
