/*
 * Holds one page's number and size.
 */
package request;

/** Page of the message list. */
public class PageRequest {

    private final int page;

    private final int size;

    /**
     * Takes size first and page second, the reverse of the field order: PageRequest(20, 1) asks
     * for page 1 of 20 items.
     */
    public PageRequest(int size, int page) {
        this.size = size;
        this.page = page;
    }
}
