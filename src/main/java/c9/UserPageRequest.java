/*
 * Same shape as LocationPageRequest: page then size, stored unchanged.
 */
package c9;

/** Page of the friend list. */
public class UserPageRequest {

    private final int page;

    private final int size;

    public UserPageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
