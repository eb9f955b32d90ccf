/*
 * Applies bound text to a TextView and skips the write when the characters already match.
 */
package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapter for text: sets the text only when it changed (keeps the cursor and avoids
 * needless layouts).
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // TextUtils.equals compares characters only, so new spans on equal text are not applied.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
