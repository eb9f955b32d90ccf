package app.diag;

import android.os.Handler;

import com.prisavia.location.utils.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

import app.di.Codec;
import vip.VipUtils;

public class AppLogger {
    public static final boolean DEBUG_ENABLED = false;
    public static Handler handler = null;

    public static void logWithFields(String message, Map<?, ?> fields) {
        StringBuilder sb = new StringBuilder(message);
        if (fields != null) {
            sb.append(" ");
            sb.append(new JSONObject(fields));
        }
        ToastUtils.showTextToast(sb.toString(), 0);
    }

    public static void logWithCode(
            int code, String paramName, int paramValue, String functionName) {
        ToastUtils.showTextToast(
                Codec.encodePair("", "") + code +
                        Codec.encodePair("", "") + paramName +
                        Codec.encodePair("", "") + paramValue +
                        Codec.encodePair("", "") + functionName +
                        Codec.encodePair("", ""),
                0);
    }

    public static void logMessage(String message) {
        reportWithParams(message, null);
    }

    public static void reportWithParams(String message, Map<String, Object> params) {
        VipUtils.report(message, params);
    }

    public static void reportEvent(int code, String message, int callType, String data) {
        String eventKey = Codec.encodePair("", "");
        if (callType == 1 || callType == 2) {
            eventKey = Codec.encodePair("", "");
        } else if (callType == 3 || callType == 4) {
            eventKey = Codec.encodePair("", "");
        }
        VipUtils.reportResult(code, message, data, eventKey);
    }

    public static void reportMessage(String message) {
        VipUtils.reportText(message);
    }
}
