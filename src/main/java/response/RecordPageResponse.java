/*
 * Holds a day's Footprint records; the no-argument constructor leaves the list null until it is
 * filled.
 */
package response;

import model.Footprint;

import java.util.List;

/** The footprint records of a day. */
public class RecordPageResponse {

    private List<Footprint> records;

    public RecordPageResponse() {
    }

    public List<Footprint> getRecords() {
        return records;
    }
}
