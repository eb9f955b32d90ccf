/*
 * Draws a looping light sweep over the button's background: a bitmap slides from left to right
 * beneath the text and repeats. Size changes set the bitmap's scale and how far it travels. Each
 * animator tick moves the shared matrix and redraws. Attach, visibility changes and an optional
 * lifecycle owner start, resume or pause that animator, and detaching cancels it. The animator is
 * created lazily on first use and kept for the view's lifetime.
 */
package com.prisavia.location.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.findlocation.assistant.R;

/**
 * 带有循环扫光动画的按钮，扫光图片从左到右平移绘制在文字下方
 */
public class RippleButton extends AppCompatTextView implements LifecycleEventObserver {

    /**
     * SRC_ATOP keeps the sweep only where pixels already exist, so the sweep never shows past the
     * drawn background's shape.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    public final Bitmap bitmap;

    public final Matrix matrix;

    /**
     * Null until the first time updateAnimation(true) runs.
     */
    public ValueAnimator animator;

    public float scale;
    public float travelDistance;

    public int drawableResId;
    public int duration;

    public float translateX;

    public RippleButton(@NonNull Context context) {
        this(context, null);
    }

    public RippleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A paint flag alone does not blend, so the transfer mode is set here and kept for every
        // frame.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        matrix = new Matrix();

        TypedArray array = context.obtainStyledAttributes(attrs, com.prisavia.location.R.styleable.RippleButton, defStyleAttr, 0);
        this.drawableResId = array.getResourceId(com.prisavia.location.R.styleable.RippleButton_ripple_src, R.drawable.icon_button_ripple);
        this.duration = array.getInt(com.prisavia.location.R.styleable.RippleButton_ripple_duration, 2000);
        // Decoded once, at the drawable's own size; updateScale scales it later through the
        // matrix.
        bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);

        array.recycle();

        // Clips drawing to the view outline, so the moving bitmap stays inside the button's shape.
        setClipToOutline(true);
    }

    private void applyAnimatedMatrix(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();

        this.translateX = travelDistance * value;
        matrix.setScale(scale, scale);

        // The offset subtracts the unscaled bitmap width. With a 300x100 view and a 50x50 bitmap,
        // scale is 2 and travelDistance is 500, so x runs from -50 to 450.
        matrix.postTranslate(translateX - bitmap.getWidth(), 0);

        invalidate();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            updateAnimation(true);
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            updateAnimation(false);
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Uses the stored owner rather than source, so setLifecycleOwner must have run first.
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        updateAnimation(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancel resets the started state, so the next attach runs start() rather than resume().
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, so the text is painted over the sweep.
        canvas.drawBitmap(bitmap, matrix, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scale and travelDistance stay 0 until the first size change, so earlier ticks leave the
        // bitmap at a zero scale.
        updateScale();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        updateAnimation(visibility == VISIBLE);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimation(visibility == VISIBLE);
    }

    public LifecycleOwner lifecycleOwner;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        this.lifecycleOwner = lifecycleOwner;
        // The new owner must be non-null, because its lifecycle is dereferenced at once.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 更新动画
     */
    public final void updateAnimation(boolean visible) {
        if (visible) {
            if (animator == null) {
                animator = new ValueAnimator();
                animator.setFloatValues(0f, 1f);
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this::applyAnimatedMatrix);
            }
            // Resume continues from the paused fraction. Start is skipped while already running,
            // so repeated visible calls cause no restart.
            if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            if (animator != null) {
                animator.pause();
            }
        }
    }

    public final void updateScale() {
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int viewHeight = getHeight();
        // Only scales up, to match the view height. A bitmap taller than the view keeps scale 1.
        if (viewHeight > bitmapHeight) {
            scale = viewHeight * 1f / bitmapHeight;
        } else {
            scale = 1f;
        }
        // The view width plus two scaled bitmap widths, so the sweep can enter from off the left
        // edge and leave past the right edge.
        travelDistance = this.getWidth() + (int) (bitmapWidth * scale) * 2;
    }

}
