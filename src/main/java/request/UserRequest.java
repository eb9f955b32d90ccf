/*
 * Holds one order id, fixed at construction.
 */
package request;

/** Asks for the status of an order. */
public class UserRequest {

    private final String orderId;

    public UserRequest(String orderId) {
        this.orderId = orderId;
    }
}
