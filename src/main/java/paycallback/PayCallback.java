package paycallback;

/**
 * Result of one payment started with {@link pay.PayManager#pay}.
 */
public interface PayCallback {

    /** The pay SDK reported the order paid; result is its raw result text. */
    void onSuccess(String result);

    /** The pay SDK reported the order unpaid; errorCode is its status code (Alipay 6001 = the user cancelled). */
    void onFailure(int errorCode, String status);

    /** The user left the payment. */
    void onCancel();

    /** The payment could not be started. */
    void onError(int errorCode, String status);
}
