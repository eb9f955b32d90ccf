/*
 * Stubs for the customer-service channel: opening shows a short toast saying there is none, and
 * clearing only writes a debug log line.
 */
package helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.findlocation.assistant.R;

/**
 * The in-app customer-service channel of a third-party SDK. No such SDK is in this build:
 * opening it says there is no customer service, clearing has nothing to clear.
 */
public class ServiceHelper {

    private static final String TAG = "ServiceHelper";

    public static void openService(Context context) {
        Toast.makeText(context, R.string.no_customer_service, Toast.LENGTH_SHORT).show();
    }

    public static void clear() {
        Log.d(TAG, "clear");
    }
}
