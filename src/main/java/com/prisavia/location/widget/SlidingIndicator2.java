/*
 * Draws a row of count equal rounded rectangles, filling the one at index with the selected color
 * and the rest with the unselected color. The three-argument constructor reads sizes and colors
 * from XML attributes once and then builds the two paints from them. setCount triggers a new
 * measure and a redraw, while setIndex only redraws. The measured width is the padding plus count
 * items and the gaps between them, and the height is the item height plus vertical padding.
 */
package com.prisavia.location.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavia.location.R;

import androidx.annotation.Nullable;

// 滑动指示器
public class SlidingIndicator2 extends View {

    public Context context;
    // 个数
    public int count;
    // 当前页下标
    public int index;
    public int itemWidth;
    public int itemHeight;
    // 间距
    public int spacing;
    public Paint unselectedPaint;
    public Paint selectedPaint;
    public int selectedColor;
    public int unselectedColor;
    public float cornerRadius;

    public RectF bounds;

    public SlidingIndicator2(Context context) {
        this(context, null);
    }

    public SlidingIndicator2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingIndicator2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Any attribute missing from the layout falls back to 0 pixels for sizes and to white for
        // both colors, so both states look alike unless the colors are set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingIndicator2);
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.SlidingIndicator2_indicator_itemWidth, 0);
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.SlidingIndicator2_indicator_itemHeight, 0);
        spacing = typedArray.getDimensionPixelSize(R.styleable.SlidingIndicator2_indicator_dotSpacing, 0);
        selectedColor = typedArray.getColor(R.styleable.SlidingIndicator2_indicator_checkedColor, Color.WHITE);
        unselectedColor = typedArray.getColor(R.styleable.SlidingIndicator2_indicator_normalColor, Color.WHITE);
        // The radius is read as a rounded pixel size, stored as a float and used for both the x
        // and y corner radii.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.SlidingIndicator2_indicator_radius, 0);
        typedArray.recycle();

        // The paints capture the colors as they are now, so later assignments to selectedColor or
        // unselectedColor only take effect if initPaints runs again.
        initPaints();
    }

    public final void initPaints() {
        //未选中画笔
        unselectedPaint = new Paint();
        unselectedPaint.setColor(unselectedColor);
        //选中画笔
        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);

        bounds = new RectF();
    }


    /**
     * The spec is ignored: the height is itemHeight plus top and bottom padding, e.g. 8 + 4 + 4 =
     * 16.
     */
    public final int measureHeight(int heightMeasureSpec) {
        int height = itemHeight;
        height += getPaddingTop() + getPaddingBottom();
        return height;
    }

    /**
     * Spacing is added only between neighbours, e.g. count 3, itemWidth 10, spacing 6 and no
     * padding give 10+6+10+6+10 = 42; with count 0 only the padding remains.
     */
    public final int measureWidth(int widthMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count; i++) {
            width += itemWidth;
            if (i < count - 1) {
                width += spacing;
            }
        }
        return width;
    }

    public SlidingIndicator2 setCount(int count) {
        // Zero or negative counts are ignored and keep the previous count.
        if (count > 0) {
            this.count = count;
            // A new layout pass is needed because the measured width depends on count.
            requestLayout();
            invalidate();
        }
        return this;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Item i spans x from i*(itemWidth+spacing) to that value plus itemWidth, measured from
        // the view's origin, e.g. i=2, width 10, spacing 6 gives 32 to 42.
        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 leaves every item drawn with the unselected paint.
            if (index == i) {
                canvas.drawRoundRect(itemWidth * i + spacing * i, 0, (i + 1) * itemWidth + spacing * i, itemHeight, cornerRadius, cornerRadius, selectedPaint);
            } else {
                canvas.drawRoundRect(itemWidth * i + spacing * i, 0, (i + 1) * itemWidth + spacing * i, itemHeight, cornerRadius, cornerRadius, unselectedPaint);
            }


        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs go unused, so the size is always the content size whatever the parent allows.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    // 切换
    public void setIndex(int index) {
        // The value is not range-checked, and the size does not change, so a redraw is enough.
        this.index = index;
        invalidate();
    }
}
