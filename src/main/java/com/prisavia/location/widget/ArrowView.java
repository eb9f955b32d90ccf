/*
 * Draws a three-point chevron whose shape follows angleOffset, as a wide white outline stroke with
 * a narrower black stroke on top. onDraw rebuilds both paths from the current size on every draw.
 * As a result the shape tracks size changes and setAngleOffset, which only stores the value and
 * invalidates. init sets the paints, widths and colors once, from the constructor.
 */
package com.prisavia.location.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public class ArrowView extends View {
    public static final String TAG = ArrowView.class.getSimpleName();
    public float strokeWidth;
    public float cornerRadius;
    /**
     * The constructor's init call resets this to 0, so a new view starts as a peak.
     */
    public float angleOffset = 1.0f;
    public int alpha;
    public int lineColor;
    public int outlineColor;
    public float outlineWidth;
    public Paint linePaint;
    public final Path linePath = new Path();
    public final Path outlinePath = new Path();
    public Paint outlinePaint;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The inset works out to outlineWidth / 2, the same as in getStrokePath, so both strokes share
     * one centerline. At density 1, strokes of 4 px and 7 px give an inset of 3.5 and a 1.5 px
     * outline edge on each side.
     */
    private void getLinePath() {
        linePath.reset();
        final float off = (outlineWidth - strokeWidth) / 2 + strokeWidth / 2;
        final float startY = getHeight() - off;
        final float endX = getWidth() - off;
        // angleOffset 0 puts the middle point at the top (a peak). At 0.5 all three points sit on
        // the bottom line (flat), and at 1 the ends rise to the top with the middle at the bottom
        // (a V). Values outside 0 to 1 are not clamped and reach past the view.
        if (angleOffset <= 0.5f) {
            linePath.moveTo(off, startY);
            linePath.lineTo(getWidth() / 2.0f, off + (startY - off) * angleOffset * 2);
            linePath.lineTo(endX, startY);
        } else {
            linePath.moveTo(off, startY + (off - startY) * (angleOffset - 0.5f) * 2);
            linePath.lineTo(getWidth() / 2.0f, startY);
            linePath.lineTo(endX, startY + (off - startY) * (angleOffset - 0.5f) * 2);
        }
    }

    private void getStrokePath() {
        outlinePath.reset();
        final float off = outlineWidth / 2;
        final float startY = getHeight() - off;
        final float endX = getWidth() - off;
        if (angleOffset <= 0.5f) {
            outlinePath.moveTo(off, startY);
            outlinePath.lineTo(getWidth() / 2.0f, off + (startY - off) * angleOffset * 2);
            outlinePath.lineTo(endX, startY);
        } else {
            outlinePath.moveTo(off, startY + (off - startY) * (angleOffset - 0.5f) * 2);
            outlinePath.lineTo(getWidth() / 2.0f, startY);
            outlinePath.lineTo(endX, startY + (off - startY) * (angleOffset - 0.5f) * 2);
        }
    }

    /**
     * dp转px
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    public final void init() {
        angleOffset = 0f;
        strokeWidth = dpToPx(4.0f);
        // 40 percent of 255, which is 102, used for both paints.
        alpha = (int) (255f * 0.4f);
        lineColor = Color.BLACK;
        // In pixels, not dp; the CornerPathEffect rounds the middle joint.
        cornerRadius = 15;
        outlineWidth = strokeWidth + dpToPx(3);
        outlineColor = Color.WHITE;
        CornerPathEffect pathEffect = new CornerPathEffect(cornerRadius);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAlpha(alpha);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(pathEffect);
        // SRC makes the line's pixels replace the outline beneath rather than blend with it, so
        // the outline shows only at its edges.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setAlpha(alpha);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeWidth(outlineWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setPathEffect(pathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn first so the line lands on top of it.
        getStrokePath();
        canvas.drawPath(outlinePath, outlinePaint);

        getLinePath();
        canvas.drawPath(linePath, linePaint);
    }

    public void setAngleOffset(float offset) {
        angleOffset = offset;
        invalidate();
    }
}
