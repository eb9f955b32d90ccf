/*
 * Shows a drawable resource in an ImageView, with id 0 meaning no image.
 */
package adapter;

import android.widget.ImageView;

/**
 * Binding adapter for an image given as a drawable resource id (0 clears the image).
 */
public class ImageAdapters {

    public static void setImageRes(ImageView view, int resId) {
        // Zero is never a valid resource id, which is why it can serve as the clear signal.
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
