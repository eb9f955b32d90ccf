/*
 * Gson fills token from the JSON key of the same name; only a getter is exposed.
 */
package bean;

/** One item of a code check's result. */
public class VerifyItem {

    private String token;

    public String getToken() {
        return token;
    }
}
