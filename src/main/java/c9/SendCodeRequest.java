/*
 * Immutable body with the phone as its one field.
 */
package c9;

/** Asks for an SMS login code for a phone number. */
public class SendCodeRequest {

    private final String phone;

    public SendCodeRequest(String phone) {
        this.phone = phone;
    }
}
