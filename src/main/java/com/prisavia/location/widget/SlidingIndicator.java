/*
 * Shows a row of page indicators whose widths and alphas follow a pager's scroll. Setters store
 * the count, size and background, and refresh rebuilds the row from them. onPageScrolled then
 * changes the current indicator and the next one. The next index wraps, so the last page blends
 * into the first.
 */
package com.prisavia.location.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.findlocation.assistant.R;

import java.util.ArrayList;
import java.util.List;

import s8.Logger;

public class SlidingIndicator extends FrameLayout {

    /**
     * Filled by buildViews in order, so the list index matches the page position.
     */
    public final List<ImageView> indicators = new ArrayList<>();

    //整体视图容器
    public LinearLayout container;
    //图标个数
    public int count = 1;
    //图标宽度
    public int ivWidth = 40;
    //图标高度
    public int ivHeight = 20;
    //非选中状态的图标背景色
    public int normalBackground = R.drawable.ease_btn_blue_normal_shape;
    //选中状态的图标背景色
    public int selectedBackground = R.drawable.shape_iv_view_bg;
    //上下文
    public Context context;

    public SlidingIndicator(Context context) {
        this(context, null);
    }

    public SlidingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Clears any previous row before building, so repeat calls do not stack views. Each indicator
     * starts at alpha 0.1 with the selected background.
     */
    public final void buildViews(Context context, int width, int height) {
        removeAllViews();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(llParams);
        indicators.clear();
        ImageView imageView;
        for (int i = 0; i < count; i += 1) {
            imageView = new ImageView(context);
            imageView.setBackgroundResource(selectedBackground);
            // The first indicator gets the full width and the rest are height x height squares.
            // Margins of height/2 on each side space them out.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(i == 0 ? width : height, height);
            params.setMargins(height / 2, 0, height / 2, 0);
            imageView.setLayoutParams(params);
            imageView.setAlpha(0.1f);
            indicators.add(imageView);
            container.addView(imageView);
        }
        addView(container);
    }

    /**
     * @param position       当前下标
     * @param positionOffset 当前偏移量
     */
    public void onPageScrolled(int position, float positionOffset) {
        // Posted to the view's queue, so the layout changes run on the UI thread after the current
        // scroll callback returns.
        post(() -> applyScrollOffset(position, positionOffset));
    }

    /**
     * refresh must have built the row before this runs, and position must be below the indicator
     * count.
     */
    private void applyScrollOffset(int position, float positionOffset) {
        int next = (position + 1) % indicators.size();
        Logger.log("", "");
        Logger.log("", "");
        Logger.log("", "");
        Logger.log("", "");
        final ImageView imageViewStart = indicators.get(position);
        final ImageView imageViewEnd = indicators.get(next);
        MarginLayoutParams layoutParamStart = (MarginLayoutParams) imageViewStart.getLayoutParams();
        int iv_height = ivHeight;
        int iv_width = ivWidth;
        // Widths move linearly between ivHeight and ivWidth. With 40 and 20 and an offset of 0.25,
        // start becomes 35 and end becomes 25.
        int widthStart = (int) (iv_height + (iv_width - iv_height) * (1 - positionOffset));
        int widthEnd = (int) (iv_height + (iv_width - iv_height) * positionOffset);
        // Alpha moves between 0.5 and 0.1. At an offset of 0.25, start is 0.4 and end is 0.2.
        float alphaStart = 0.1f + 0.4f * (1 - positionOffset);
        float alphaEnd = 0.1f + 0.4f * positionOffset;
        layoutParamStart.width = widthStart;
        // The width is written on the existing params and then set again, so the view asks for a
        // new layout.
        imageViewStart.setLayoutParams(layoutParamStart);
        imageViewStart.setAlpha(alphaStart);

        MarginLayoutParams layoutParamEnd = (MarginLayoutParams) imageViewEnd.getLayoutParams();
        layoutParamEnd.width = widthEnd;
        imageViewEnd.setLayoutParams(layoutParamEnd);
        imageViewEnd.setAlpha(alphaEnd);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // The setters take effect only here, since buildViews reads the current count, width,
        // height and background.
        buildViews(context, ivWidth, ivHeight);
    }

    /**
     * 设置指示器数量
     */
    public void setNumber(int number) {
        // Zero or negative counts are ignored, so the count is never below 1.
        if (number > 0) {
            this.count = number;
        }
    }

    /**
     * 设置指示器的宽度
     */
    public void setIvWidth(int ivWidth) {
        if (ivWidth > 0) {
            this.ivWidth = ivWidth;
        }
    }

    /**
     * 设置指示器的高度
     */
    public void setIvHeight(int ivHeight) {
        if (ivHeight > 0) {
            this.ivHeight = ivHeight;
        }
    }

    /**
     * 设置选中状态的指示器背景色id
     */
    public void setIvSlidingBg(@DrawableRes int iv_bg_selected_id) {
        this.selectedBackground = iv_bg_selected_id;
    }

    /**
     * 设置未选中状态的指示器背景色id
     */
    public void setDotBg(@DrawableRes int iv_bg_normal_id) {
        this.normalBackground = iv_bg_normal_id;
    }


}
