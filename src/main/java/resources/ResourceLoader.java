/*
 * Resolves a drawable resource id through ContextCompat, using the given context.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ResourceLoader {

    /**
     * An id that names no drawable makes the lookup throw Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
