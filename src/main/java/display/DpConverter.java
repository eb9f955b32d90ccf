/*
 * Reads the system Resources' display metrics, not an app context's, so values ignore app-level
 * density or configuration overrides; only the status bar height goes through ImmersionBar with
 * the app context.
 */
package display;

import android.content.res.Resources;

import app.AppContext;
import com.gyf.immersionbar.ImmersionBar;

/** Screen sizes and dp to px conversion from the display metrics. */
public class DpConverter {

    public static float dpToPx(float dp) {
        // At density 3.0, 16 dp gives 48 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(AppContext.getContext());
    }
}
