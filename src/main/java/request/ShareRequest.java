/*
 * Holds an order id with the channel role and method codes.
 */
package request;

/** Asks for the pay parameters of an order: channel role (1 Alipay, 2 WeChat) and method (1 app, 4 web/QR). */
public class ShareRequest {

    private final String orderId;

    private final int method;

    private final int role;

    /**
     * Method comes before role, so ShareRequest(id, 1, 2) asks for WeChat app pay.
     */
    public ShareRequest(String orderId, int method, int role) {
        this.orderId = orderId;
        this.method = method;
        this.role = role;
    }
}
