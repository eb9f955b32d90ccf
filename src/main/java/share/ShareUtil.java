/*
 * Builds share and view intents and starts them from AppContextHolder's current Activity. When no
 * Activity is in front, both share(...) and open() return without doing anything.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.AppContextHolder;

/** Shares through Android's share sheet and opens links, from the Activity in the foreground. */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    /**
     * Hands the title, description and link to the share sheet. The scene (which chat target
     * of a share SDK) is left to the user's choice in the sheet.
     */
    public static void share(String url, String title, String desc, int scene) {
        // Uses the foreground Activity, so a caller needs no context of its own.
        Activity activity = AppContextHolder.currentActivity();
        if (activity == null) {
            return;
        }
        // Joins the non-null parts, one per line. Example: title "T", desc null, url "u" gives
        // "T\nu"; when url is null, trim() removes the trailing newline.
        StringBuilder text = new StringBuilder();
        if (title != null) {
            text.append(title).append('\n');
        }
        if (desc != null) {
            text.append(desc).append('\n');
        }
        if (url != null) {
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject and the chooser title are both the raw title, even when it is null.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Records a visit of a share-enabled page for the share SDK's statistics: logged only. */
    public static void share() {
        Log.d(TAG, "page view");
    }

    /** Opens the link in the app that handles it (browser, chat app). */
    public static void open(String url) {
        Activity activity = AppContextHolder.currentActivity();
        if (activity == null || url == null) {
            return;
        }
        // Uri.parse does not validate the text, and the system picks the app by the parsed link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
