/*
 * Carries a single phone string as the request body.
 */
package c9;

/** Body of a friend request sent to a phone number. */
public class KeywordRequest {

    private final String phone;

    public KeywordRequest(String phone) {
        this.phone = phone;
    }
}
