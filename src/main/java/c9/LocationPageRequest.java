/*
 * Carries page and size; the constructor takes them in that order and stores them unchanged.
 */
package c9;

/** Page of the friend-request list. */
public class LocationPageRequest {

    private final int page;

    private final int size;

    public LocationPageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
