/*
 * apply swaps in a typeface loaded from an asset path. A null or empty path, or a path that fails
 * to load, leaves the current typeface in place.
 */
package bindings;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapter that gives a text the typeface of a font file in the app's assets.
 */
public class TextViewBindings {

    public static void apply(TextView view, String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        try {
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontPath));
        } catch (RuntimeException e) {
            // no such font in the assets: keep the default typeface
        }
    }
}
