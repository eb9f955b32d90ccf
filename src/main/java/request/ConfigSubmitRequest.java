/*
 * Carries a session and a token, both fixed at construction, with no getters.
 */
package request;

/** Asks for the customer-service channel of this session. */
public class ConfigSubmitRequest {

    private final String session;

    private final String token;

    public ConfigSubmitRequest(String session, String token) {
        this.session = session;
        this.token = token;
    }
}
