/*
 * Holds a timestamp and a step count, fixed at construction.
 */
package request;

/** Today's step count of this device at a time. */
public class RecordStatusRequest {

    private final long time;

    private final int steps;

    public RecordStatusRequest(long time, int steps) {
        this.time = time;
        this.steps = steps;
    }
}
