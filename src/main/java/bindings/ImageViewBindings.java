/*
 * setImage shows a drawable resource, taking id 0 as no image, then clips the view to a rounded
 * rectangle of the given radius.
 */
package bindings;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Binding adapter for an image given as a drawable resource id, clipped to rounded corners.
 */
public class ImageViewBindings {

    public static void setImage(ImageView view, int resId, int cornerRadius) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
        // The outline is computed each time it is asked for, from the view's size at that moment,
        // so it follows later resizes.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), cornerRadius);
            }
        });
        // With a radius of 0 or less the outline is still set, but the content is not clipped to
        // it.
        view.setClipToOutline(cornerRadius > 0);
    }
}
