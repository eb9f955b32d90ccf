package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding adapter for a view's background drawable.
 */
public class ViewBackgroundBindingAdapter {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
