/*
 * Holds one plan id, fixed at construction.
 */
package request;

/** Creates an order for a membership plan. */
public class TimeRequest {

    private final long planId;

    public TimeRequest(long planId) {
        this.planId = planId;
    }
}
