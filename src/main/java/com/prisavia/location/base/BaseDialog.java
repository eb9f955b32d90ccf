/*
 * The constructor inflates the binding, sets it as content and then applies the class's
 * DialogConfig, so the binding is ready in a subclass constructor right after its super call.
 * onStart and onStop forward to the onShown and onDialogHidden hooks after the platform's own
 * handling.
 */
package com.prisavia.location.base;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base of the app's dialogs: inflates the binding named by the type argument and sets it as the
 * content; a {@link DialogConfig} on the dialog class sizes and places the window.
 *
 * @param <T> the dialog's binding class.
 */
public abstract class BaseDialog<T extends ViewBinding> extends AppCompatDialog {

    /**
     * Window layout of a dialog: full width; full height when {@link #height()} is true, else as
     * tall as its content; placed by {@link #gravity()}.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface DialogConfig {
        /**
         * The default of true makes the window fill the screen height; false wraps the content.
         */
        boolean height() default true;

        int gravity() default Gravity.CENTER;
    }

    public T binding;

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Inflated in the constructor, so it exists before show() is ever called.
        binding = BindingInflater.inflate(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // The annotation is not @Inherited, so only the concrete class's own DialogConfig is seen;
        // with none, or with no window, the theme's sizing is kept.
        DialogConfig config = getClass().getAnnotation(DialogConfig.class);
        Window window = getWindow();
        if (config != null && window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    config.height() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(config.gravity());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        onShown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onDialogHidden();
    }

    /** Called each time the dialog is shown. */
    public void onShown() {
    }

    /** Called each time the dialog is dismissed or hidden. */
    public void onDialogHidden() {
    }
}
