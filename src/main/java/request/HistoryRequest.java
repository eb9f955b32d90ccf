/*
 * Holds a time range and a user id, fixed at construction.
 */
package request;

/** The track of a user between two times (milliseconds). */
public class HistoryRequest {

    private final long start;

    private final long end;

    private final String userId;

    /**
     * Arguments go start, end, userId; nothing checks that start comes before end.
     */
    public HistoryRequest(long start, long end, String userId) {
        this.start = start;
        this.end = end;
        this.userId = userId;
    }
}
