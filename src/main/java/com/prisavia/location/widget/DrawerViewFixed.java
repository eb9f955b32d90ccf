/*
 * Shows one or two stacked children and, when the second child measures taller than the first,
 * lets a vertical drag blend between them. The gesture detector turns scroll distance into the
 * shared progress field, kept in [0, 1], and requests layout. onMeasure sizes the view between the
 * two child heights by progress plus a top band, onLayout shifts the children into place below
 * that band, draw cross-fades them by alpha, and onDrawForeground draws the bitmap in the band,
 * rotated by progress. onSizeChanged builds the matrix that scales and centers that bitmap, so it
 * needs the bitmap decoded on attach.
 */
package com.prisavia.location.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.findlocation.assistant.R;

import display.DpConverter;

import app.di.Codec;

public class DrawerViewFixed extends FrameLayout {

    public final Matrix matrix;
    /**
     * Expansion fraction between 0 and 1, read by measure, draw and foreground drawing.
     */
    public float progress = 0;
    public Bitmap bitmap;
    /**
     * Height of the top band in pixels, recomputed on each onMeasure and applied in onLayout.
     */
    public int offset;
    public GestureDetector gestureDetector;

    public DrawerViewFixed(@NonNull Context context) {
        this(context, null);
    }

    public DrawerViewFixed(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerViewFixed(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        matrix = new Matrix();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture, so
                // onScroll can fire.
                return true;
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // Returning false leaves the drag unhandled when there is no second, taller child.
                if (!isExpanded()) return false;
                // distanceY is positive when the finger moves up; with child heights 100 and 300
                // the delta is 200, so from progress 0.5 a 40 px upward scroll gives (200 * 0.5 +
                // 40) / 200 = 0.7.
                int expandDelta = getExpandDelta();
                // Vertical drag moves the progress between 0 (first child) and 1 (second child)
                progress = Math.max(Math.min((expandDelta * progress + distanceY) / expandDelta, 1), 0);
                // Height depends on progress, so a full measure and layout pass is needed, not
                // just a redraw.
                requestLayout();
                return true;
            }
        });
    }

    /**
     * Pixel range the drag covers: how much taller the second child is than the first, or 0
     * without a taller second child.
     */
    private int getExpandDelta() {
        if (isExpanded()) {
            int minHeight = getChildAt(0).getMeasuredHeight();
            int maxHeight = getChildAt(1).getMeasuredHeight();
            return Math.max(0, maxHeight - minHeight);
        }
        return 0;
    }

    @Override
    public void addView(View child) {
        // Rejects a third child, so the view holds at most two; each addView overload repeats this
        // check.
        if (getChildCount() > 1) {
            throw new IllegalStateException(Codec.decode("", ""));
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 1) {
            throw new IllegalStateException(Codec.decode("", ""));
        }
        super.addView(child, index);
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new IllegalStateException(Codec.decode("", ""));
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new IllegalStateException(Codec.decode("", ""));
        }
        super.addView(child, params);
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha is set before super.draw so the children render with this frame's cross-fade, for
        // example 0.3 and 0.7 at progress 0.7.
        if (isExpanded()) {
            View minView = getChildAt(0);
            View maxView = getChildAt(1);
            minView.setAlpha(1 - progress);
            maxView.setAlpha(progress);
        }
        super.draw(canvas);
    }

    public final boolean isExpanded() {
        // Uses measured heights, so the answer comes from the latest measure pass and is false
        // before the first one.
        return getChildCount() > 1 && getChildAt(1).getMeasuredHeight() > getChildAt(0).getMeasuredHeight();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoded again on each attach because detaching recycles it.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_shrink);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isExpanded()) {
            // Rotates around the icon's center (horizontal middle, half the icon width down from
            // the top): 180 degrees at progress 0, upright at progress 1.
            canvas.rotate(180 * (1 - progress), getWidth() / 2f, (getWidth() * 0.0714285714f) / 2f);
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The children are placed first, then each is shifted down by offset into the band
        // onMeasure added.
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout places children from its top padding: move them below the toggle icon's space
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(offset);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reads heights from the previous pass; INVISIBLE rather than GONE keeps the second child
        // measured, so isExpanded stays true while it is hidden at progress 0.
        if (progress == 0 && isExpanded()) {
            getChildAt(1).setVisibility(View.INVISIBLE);
        } else if (getChildCount() > 1 && getChildAt(1).getVisibility() != View.VISIBLE) {
            getChildAt(1).setVisibility(View.VISIBLE);

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Space above the children reserved for the toggle icon
        offset = (int) ((getMeasuredWidth() * 0.0714285714f) + DpConverter.dpToPx(10.0F));
        int extraHeight;
        if (isExpanded()) {
            // Heights 100 and 300 at progress 0.7 give 100 + 200 * 0.7 = 240, before the band is
            // added.
            extraHeight = (int) (getChildAt(0).getMeasuredHeight() + ((getChildAt(1).getMeasuredHeight() - getChildAt(0).getMeasuredHeight()) * progress));
        } else {
            // Without a taller second child the height measured by super is kept.
            extraHeight = getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), extraHeight + offset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scales the bitmap uniformly so its width equals iconWidth and centers it horizontally at
        // the top edge.
        matrix.reset();
        int iconWidth = (int) (w * 0.0714285714285714);
        matrix.setScale(iconWidth / (float) bitmap.getWidth(), iconWidth / (float) bitmap.getWidth());
        matrix.postTranslate((w - iconWidth) / 2f, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes through the detector, and its result decides whether later events of
        // the gesture reach this view.
        return gestureDetector.onTouchEvent(event);
    }
}
