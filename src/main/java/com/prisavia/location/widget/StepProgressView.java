/*
 * Draws a fixed grey-toned track arc and a second arc over it whose sweep shows nowStep as a share
 * of maxStep. initPaints sets up both stroke paints and reads maxStep, which defaults to 9000.
 * onMeasure sizes the view and fills arcBounds, and onDraw strokes both arcs from the same start
 * angle. setNowStep clamps the step and animates currentSweep over 1.5 seconds with one reused
 * ValueAnimator, redrawing the view on each frame.
 */
package com.prisavia.location.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.findlocation.assistant.R;

import androidx.annotation.Nullable;

import display.DpConverter;

// 步数进度条
public class StepProgressView extends View {
    // 背景画笔
    public Paint backgroundPaint;
    // 进度画笔
    public Paint progressPaint;

    // 进度条画笔宽度
    public float strokeWidth;
    // 绘制圆弧的矩形
    public RectF arcBounds;
    // 控件默认宽高
    public int defaultSize;
    // 目标步数
    public int maxStep;
    // 当前步数
    public int nowStep;
    public float startAngle;
    public float sweepAngle;
    // 进度条扫过的角度
    public float currentSweep;
    // 动画
    public ValueAnimator animator;

    public StepProgressView(Context context) {
        this(context, null);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     */
    public final void initPaints(Context context, AttributeSet attrs, int defStyleAttr) {
        //目标进度画笔
        backgroundPaint = new Paint();
        // Both paints share the 8dp stroke width converted to pixels, so the progress arc lies
        // exactly over the track.
        backgroundPaint.setColor(context.getResources().getColor(R.color.white50));
        strokeWidth = DpConverter.dpToPx(8.0F);
        // Round caps extend each end of the arc by half the stroke width.
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线段末端形状为圆形
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true); // 抗锯齿
        backgroundPaint.setStyle(Paint.Style.STROKE); // 不填充

        //当前进度画笔
        progressPaint = new Paint();
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(context.getResources().getColor(R.color.white));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        arcBounds = new RectF();

        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.prisavia.location.R.styleable.StepProgressView, defStyleAttr, 0);
        maxStep = typedArray.getInteger(com.prisavia.location.R.styleable.StepProgressView_step_maxStep, 9000);
        typedArray.recycle();

        // Canvas angles run clockwise from three o'clock, so the arc runs from 154 to 386 (26)
        // degrees, leaving a 128-degree gap centred at the bottom.
        startAngle = 154;
        sweepAngle = 232;
    }

    /**
     * 测量
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        // EXACTLY returns size; AT_MOST returns the smaller of defaultSize and size, e.g. limit
        // 300 with default 200 gives 200; UNSPECIFIED keeps defaultSize.
        int result = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // 如果是 EXACTLY 表示布局控件的长宽都定义成了一个精确的值，我们可以直接使用该精确的值进行绘制
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            // 当布局里面使用 wrap_content 时就表示 AT_MOST，这时候需要由我们自己来定义精确的值。
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制背景圆弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
        // 绘制进度圆弧
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimensions set by super are replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量宽高
        int height = measureSize(defaultSize, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);

        setMeasuredDimension(width, height);
        // The rectangle is inset by one stroke width on each side, and both its right and bottom
        // edges come from width, e.g. width 300 and stroke 24 give 24..276 on both axes.
        arcBounds.set(strokeWidth, strokeWidth, width - strokeWidth, width - strokeWidth);
    }

    public void setNowStep(int nowStep) {
        // Negative steps are ignored and leave the current arc.
        if (nowStep < 0) return;

        // Zero stops any running animation and empties the arc at once instead of animating down.
        if (nowStep == 0) {
            if (animator != null) {
                animator.cancel();
            }
            this.nowStep = nowStep;
            currentSweep = nowStep;
            invalidate();
            return;
        }

        // Clamping keeps the target sweep at most sweepAngle, e.g. 12000 with a maximum of 9000
        // becomes 9000.
        if (nowStep > maxStep) {
            nowStep = maxStep;
        }
        this.nowStep = nowStep;

        if (animator == null) {
            // The target is computed in float because sweepAngle is a float, e.g. 4500 of 9000
            // gives 116 degrees; starting from currentSweep makes each animation continue from the
            // arc currently shown.
            animator = ValueAnimator.ofFloat(currentSweep, (nowStep * sweepAngle) / maxStep);
            animator.setDuration(1500);
        } else {
            // Both branches cancel and retarget; cancelling stops at the last frame, so
            // currentSweep holds the value drawn last.
            if (animator.isRunning()) {
                animator.cancel();
                animator.setFloatValues(currentSweep, (nowStep * sweepAngle) / maxStep);
            } else {
                animator.cancel();
                animator.setFloatValues(currentSweep, (nowStep * sweepAngle) / maxStep);
            }
        }

        // 监听属性发生变化
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(anim -> {
            currentSweep = (float) anim.getAnimatedValue();
            invalidate();
        });

        animator.start();
    }
}
