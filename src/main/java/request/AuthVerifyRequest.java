/*
 * Carries one code, fixed at construction, with no getter.
 */
package request;

/** A code to check with the backend. */
public class AuthVerifyRequest {

    private final String code;

    public AuthVerifyRequest(String code) {
        this.code = code;
    }
}
