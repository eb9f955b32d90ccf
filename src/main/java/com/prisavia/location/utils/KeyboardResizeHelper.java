/*
 * Keeps an activity's content view above the soft keyboard by resizing it by hand. The constructor
 * records the status bar height, takes the first child of the activity's content frame and hooks a
 * global layout listener on it. On each layout pass the listener compares the window's visible
 * height with the root view height. It then sets the child's layout height to the visible height
 * plus the status bar, or back to the height the child had at its first layout. State lives in
 * instance fields, and the listener keeps the instance alive after attach returns.
 */
package com.prisavia.location.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.di.Codec;

public class KeyboardResizeHelper {
    public int statusBarHeight;
    public int originalHeight;
    public View contentView;
    public Activity activity;
    public int previousVisibleHeight;
    public boolean firstLayout = true;
    public FrameLayout.LayoutParams contentLayoutParams;

    public KeyboardResizeHelper(final Activity paramActivity) {
        // 解决输入框被键盘盖住的问题
        int resourceId = paramActivity.getResources().getIdentifier(
                Codec.encodePair("", ""), Codec.encodePair("", ""), Codec.encodePair("", ""));
        // When the looked-up resource id is 0, meaning no such resource, the height comes from
        // ImmersionBar instead.
        statusBarHeight = resourceId != 0 ? paramActivity.getResources().getDimensionPixelSize(resourceId) : com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(paramActivity);
        activity = paramActivity;
        FrameLayout localViewGroup = (FrameLayout) paramActivity
                .findViewById(android.R.id.content);
        // Only the first child is resized. If the content frame has no child yet, getChildAt
        // returns null and the next line throws.
        contentView = localViewGroup.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The height from the first layout is the baseline that is restored
                        // whenever the keyboard is judged hidden.
                        if (firstLayout) {
                            originalHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        possiblyResizeChildOfContent();
                    }
                });
        contentLayoutParams = (android.widget.FrameLayout.LayoutParams) contentView
                .getLayoutParams();
    }

    /**
     * The helper is not returned; the listener registered in the constructor holds the only
     * reference to it.
     */
    public static void attach(Activity paramActivity) {
        new KeyboardResizeHelper(paramActivity);
    }

    /**
     * getWindowVisibleDisplayFrame gives the part of the window not covered by system UI such as
     * the keyboard.
     */
    public final int getVisibleHeight() {
        Rect localRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(localRect);
        return localRect.bottom - localRect.top;
    }

    public final void possiblyResizeChildOfContent() {
        int newVisibleHeight = getVisibleHeight();
        // Skips passes where the visible height is unchanged, since requestLayout starts another
        // layout pass. previousVisibleHeight starts at 0, so the first pass always goes on.
        if (newVisibleHeight == previousVisibleHeight) {
            return;
        }
        int usableHeightSansKeyboard = contentView.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - newVisibleHeight;
        // More than a quarter of the root height being hidden counts as the keyboard being open.
        // Example: root 2000 and visible 1200 give a difference of 800, which is over 500, so the
        // height becomes 2000 - 800 + statusBarHeight.
        if (heightDifference > (usableHeightSansKeyboard / 4)) {

            // keyboard probably just became visible
            contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
        } else {
            // keyboard probably just became hidden
            contentLayoutParams.height = originalHeight;
        }
        contentView.requestLayout();
        previousVisibleHeight = newVisibleHeight;
    }
}
