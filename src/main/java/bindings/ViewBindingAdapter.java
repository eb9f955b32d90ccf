/*
 * Static setters for data-binding layouts: three interchangeable click setters, three visibility
 * switches that differ in which state the flag selects, and a width setter.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters for plain views: clicks, visibility and width.
 */
public class ViewBindingAdapter {

    /**
     * All three click setters make the same call, so each one replaces any earlier listener on the
     * view.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Shown when true, else gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Gone when true, else shown. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Invisible (keeps its space) when true, else shown. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /** Sets the layout width in pixels. */
    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params are null when the view has none yet; new ones are then made with a wrap-content
        // height.
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The float is truncated, not rounded: 12.7 becomes 12.
            params.width = (int) width;
        }
        // setLayoutParams runs even when the existing object was changed in place, so the view
        // requests a new layout.
        view.setLayoutParams(params);
    }
}
