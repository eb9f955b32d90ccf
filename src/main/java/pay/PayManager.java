/*
 * Routes a payment request by its runtime type to WeChat or Alipay and reports the outcome through
 * the caller's PayCallback. A WeChat order is built into a PayReq and sent from the calling
 * thread, and only a refused send is reported here. An Alipay order runs the blocking cashier on a
 * new thread and posts its result map back to the main looper. There dispatchAlipayResult chooses
 * between onSuccess and onFailure.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import alipay.AlipayBuilder;
import paycallback.PayCallback;
import wxpay.WechatPayRequest;

/**
 * Hands a payment to the pay SDK its request is for: a {@link WechatPayRequest} to WeChat, an
 * {@link AlipayBuilder} to Alipay.
 */
public final class PayManager {

    /** Alipay's status for a paid order. */
    private static final String ALIPAY_PAID = "9000";

    /** The payment could not be started (no WeChat, no activity, unknown request). */
    private static final int ERROR_NOT_STARTED = -1;

    private PayManager() {
    }

    /**
     * Any other type, null included, goes to onError with String.valueOf(request), so a null
     * request reports the text "null".
     */
    public static void pay(Object request, Context context, PayCallback callback) {
        if (request instanceof WechatPayRequest) {
            payByWechat((WechatPayRequest) request, context, callback);
        } else if (request instanceof AlipayBuilder) {
            payByAlipay((AlipayBuilder) request, context, callback);
        } else {
            callback.onError(ERROR_NOT_STARTED, String.valueOf(request));
        }
    }

    /**
     * Sends the order to WeChat. WeChat answers a sent order through the app's WXPayEntryActivity.
     */
    private static void payByWechat(WechatPayRequest request, Context context, PayCallback callback) {
        // The same app id from the request creates the API, registers it and fills payReq.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, request.getAppId());
        if (!api.isWXAppInstalled()) {
            callback.onError(ERROR_NOT_STARTED, "WeChat is not installed");
            return;
        }
        api.registerApp(request.getAppId());
        PayReq payReq = new PayReq();
        payReq.appId = request.getAppId();
        payReq.partnerId = request.getPartnerId();
        payReq.prepayId = request.getPrepayId();
        payReq.packageValue = request.getPackageValue();
        payReq.nonceStr = request.getNonceStr();
        payReq.timeStamp = request.getTimeStamp();
        payReq.sign = request.getSign();
        // A false return from sendReq is reported through onFailure with -1, not onError. A true
        // return reports nothing here.
        if (!api.sendReq(payReq)) {
            callback.onFailure(ERROR_NOT_STARTED, "WeChat refused the order");
        }
    }

    /**
     * Runs Alipay's cashier off the main thread (it blocks) and reports its status on the main thread.
     */
    private static void payByAlipay(AlipayBuilder request, Context context, PayCallback callback) {
        // PayTask is built from an Activity, so an application or service context stops here with
        // onError.
        if (!(context instanceof Activity)) {
            callback.onError(ERROR_NOT_STARTED, "Alipay needs an activity");
            return;
        }
        Activity activity = (Activity) context;
        // The handler is bound to the main looper whichever thread calls pay, so the callback
        // always runs on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(request.getOrderInfo(), true);
            mainHandler.post(() -> dispatchAlipayResult(result, callback));
        }).start();
    }

    private static void dispatchAlipayResult(Map<String, String> result, PayCallback callback) {
        // A null map or a missing resultStatus leaves status null, which fails the paid check and
        // makes parseInt throw NumberFormatException. Example: {resultStatus=6001, memo=m} gives
        // onFailure(6001, m); {resultStatus=9000, result=r} gives onSuccess(r); a null map gives
        // onFailure(-1, null).
        String status = result == null ? null : result.get("resultStatus");
        if (ALIPAY_PAID.equals(status)) {
            callback.onSuccess(result.get("result"));
            return;
        }
        int code;
        try {
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            code = ERROR_NOT_STARTED;
        }
        callback.onFailure(code, result == null ? null : result.get("memo"));
    }
}
