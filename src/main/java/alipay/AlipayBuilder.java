/*
 * A plain holder for the order string made by the server; nothing here checks or alters it.
 */
package alipay;

/**
 * An Alipay app payment: the signed order text the server made for it.
 */
public class AlipayBuilder {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
