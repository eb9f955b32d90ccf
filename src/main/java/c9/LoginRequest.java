/*
 * Immutable body holding the phone and the code, passed in that order.
 */
package c9;

/** Login with a phone number and the SMS code sent to it. */
public class LoginRequest {

    private final String phone;

    private final String code;

    public LoginRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
