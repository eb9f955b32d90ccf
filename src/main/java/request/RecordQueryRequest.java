package request;

/** The footprint records of a day (the app's date text; empty means today). */
public class RecordQueryRequest {

    private final String date;

    public RecordQueryRequest(String date) {
        this.date = date;
    }
}
