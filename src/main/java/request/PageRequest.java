package request;

/** Page of the message list. */
public class PageRequest {

    private final int page;

    private final int size;

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
