/*
 * token stays null unless it is set by reflection, since nothing else assigns it.
 */
package d9;

/** The login token of a new session. */
public class LoginResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
