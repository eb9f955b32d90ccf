/*
 * A FrameLayout that cross-fades and slides between its first two children as progress moves from
 * 0 to 1. onMeasure sets slideDistance from the height difference between the children. draw
 * shifts the content down by the part of slideDistance not yet covered and sets the children's
 * alphas. Dragging, flinging, tapping near the top or releasing changes progress, with animator
 * easing it to 0 or 1. onInterceptTouchEvent takes touches from the children while the drawer is
 * between states or the touch lands in the top hot area. With fewer than two children most of this
 * is skipped.
 */
package com.prisavia.location.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import display.DpConverter;

public class DrawerView extends FrameLayout {
    public int slideDistance;
    public int handleSize;
    public final Matrix matrix;
    public final ValueAnimator animator;
    public final GestureDetector gestureDetector;
    /**
     * At 1 the second child shows in place; at 0 the first child shows, pushed down by
     * slideDistance.
     */
    public float progress = 1.0f;
    public boolean expandable = true;

    public DrawerView(@NonNull Context context) {
        this(context, null);
    }

    public DrawerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
        // A ViewGroup that will not draw may skip straight to its children, bypassing the
        // overridden draw and its translation.
        setWillNotDraw(false);

        matrix = new Matrix();
        animator = new ValueAnimator();
        animator.addUpdateListener(this::onProgressAnimated);
        animator.setInterpolator(new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                final float scrimHeight = getSlideDistance();
                // A touch above the shifted content's top returns false, so the rest of that
                // gesture is not taken here.
                return e.getY() > scrimHeight * (1.0f - getProgress());
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // Only flings of at least 1000 px per second count. A downward fling collapses,
                // with the duration scaled by the distance left: from progress 0.75 it runs 150
                // ms.
                if (isExpandable() && !(Math.abs(velocityY) < 1000f)) {
                    if (velocityY > 0) {
                        getAnimator().setFloatValues(getProgress(), 0f);
                        getAnimator().setDuration((long) (200 * getProgress()));
                    } else {
                        getAnimator().setFloatValues(getProgress(), 1.0f);
                        getAnimator().setDuration((long) (200 * (1.0f - getProgress())));
                    }
                    getAnimator().start();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                if (isExpandable()) {
                    if (getChildCount() > 1 && getSlideDistance() > 0) {
                        // distanceY is positive when the finger moves up, so the content follows
                        // the finger. With slideDistance 300, a 30 px upward drag raises progress
                        // by 0.1, clamped to the range 0 to 1.
                        setProgress(Math.max(Math.min((getProgress() * getSlideDistance() + distanceY) / getSlideDistance(), 1), 0));
                        invalidate();
                        return true;
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if (isExpandable()) {
                    if (getChildCount() > 1 && getSlideDistance() > 0) {
                        // The hot area is the handle height below the content's current top. A tap
                        // there collapses the drawer when fully expanded and expands it otherwise.
                        final float hotArea = getHandleSize() + getSlideDistance() * (1.0f - getProgress());
                        if (e.getY() < hotArea) {
                            if (getProgress() == 1.0f) {
                                getAnimator().setFloatValues(getProgress(), 0f);
                                getAnimator().setDuration((long) (200 * getProgress()));
                            } else {
                                getAnimator().setFloatValues(getProgress(), 1.0f);
                                getAnimator().setDuration((long) (200 * (1.0f - getProgress())));
                            }
                            getAnimator().start();
                            return true;
                        }
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    private int getSlideDistance() {
        return slideDistance;
    }

    private float getProgress() {
        return progress;
    }

    private void setProgress(float progress) {
        this.progress = progress;
    }

    private boolean isExpandable() {
        return expandable;
    }

    private int getHandleSize() {
        return handleSize;
    }

    private ValueAnimator getAnimator() {
        return animator;
    }

    /**
     * Each animation frame stores its value as progress and redraws.
     */
    private void onProgressAnimated(ValueAnimator it) {
        setProgress((float) it.getAnimatedValue());
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (slideDistance > 0) {
            canvas.save();
            // Example: with a first child 200 px tall and a second 500 px, slideDistance is 300.
            // At progress 0.5 the content draws 150 px lower and both children are at alpha 0.5.
            canvas.translate(0, slideDistance * (1.0f - progress));
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }

        if (getChildCount() > 1) {
            View child0 = getChildAt(0);
            View child1 = getChildAt(1);
            child0.setAlpha(1.0f - progress);
            child1.setAlpha(progress);
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (expandable && getChildCount() > 1) {
            canvas.rotate(180 * (1.0f - progress), getWidth() / 2.0f, getWidth() * (1.0f / 14.0f) / 2);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down touch mid-state is kept by this view, so the drag continues the drawer rather
            // than reaching a child.
            if (expandable && progress > 0 && progress < 1) {
                return true;
            }
            // This hot-area test does not check expandable, so with two children the top area is
            // intercepted even when expansion is off.
            if (getChildCount() > 1 && ev.getY() < (1.0f - progress) * slideDistance + handleSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            int firstHeight = getChildAt(0).getMeasuredHeight();
            int lastHeight = getChildAt(1).getMeasuredHeight();

            int viewGroupWidth = firstHeight;
            //处理scrim的height
            slideDistance = Math.max(0, lastHeight - viewGroupWidth);
        } else {
            slideDistance = 0;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrix.reset();
        // 0.0714285714285714 is 1/14 of the width: at 1080 px this is 77, and handleSize adds 10
        // dp to it.
        int centerHandle = (int) (w * 0.0714285714285714);
        this.handleSize = (int) (DpConverter.dpToPx(10.0f) + centerHandle);
        matrix.postTranslate((w - centerHandle) / 2.0f, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // A release that the detector does not report as handled, such as the end of a drag, snaps
        // to the nearer end: from 0.6 the drawer expands to 1 in 80 ms.
        if (event.getAction() == MotionEvent.ACTION_UP && !handled) {
            final float current = progress;
            if (current > 0.5f) {
                animator.setFloatValues(current, 1f);
                animator.setDuration((long) (200 * (1.0f - progress)));
            } else {
                animator.setFloatValues(current, 0f);
                animator.setDuration((long) (200 * progress));
            }
            animator.start();
            return true;
        }
        return handled;
    }

    public void setCanExpand(boolean can) {
        expandable = can;
        // Turning expansion off forces progress to 0, the state that shows the first child.
        progress = expandable ? 1.0f : 0f;
        invalidate();
    }
}
