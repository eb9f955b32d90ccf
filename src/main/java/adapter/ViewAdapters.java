package adapter;

import bindings.ViewBindingAdapter;

/**
 * The view binding adapters (setGone, setOnClick, ...) under the name some bindings call them by;
 * they are written once, in {@link ViewBindingAdapter}.
 */
public class ViewAdapters extends ViewBindingAdapter {
}
