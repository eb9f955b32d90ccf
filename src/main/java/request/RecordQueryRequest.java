/*
 * Holds a date text and a time, both kept as given.
 */
package request;

/** The footprint records of a day: the app's date text, and the picked time, which the backend reads when the text is empty. */
public class RecordQueryRequest {

    private final String date;

    private final long time;

    /**
     * An empty date is passed through unchanged, together with the time.
     */
    public RecordQueryRequest(String date, long time) {
        this.date = date;
        this.time = time;
    }
}
