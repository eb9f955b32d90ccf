/*
 * Builds SpannableStringBuilder text in which chosen substrings are colored or made clickable.
 * Each helper finds a substring by its first indexOf match and attaches one span over it with
 * SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start joins the span and text inserted
 * at its end does not. Only setClickableSpans wires click listeners and sets the TextView's
 * movement method; the other click spans draw color and underline but do nothing when tapped.
 * formatColored and formatColoredArg format a string resource and pass the result to colorSpan.
 */
package com.prisavia.location.utils;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.AppContext;

public class SpanUtils {

    /**
     * 为TextView添加点击事件
     *
     * @param tv                     TextView
     * @param value                  TextView 显示的文字
     * @param clickStr               需要设置事件的对应文字 例如maps中 请输入美国 ，这里点击仅{@param clickStr}设置为" 美国 "
     * @param color                  仅有{@param clickStr}文字对应的颜色
     * @param onUnderline            是否显示下划线
     */
    public static void setClickableSpans(TextView tv, String value, String[] clickStr, @ColorInt int color, boolean onUnderline, final View.OnClickListener... onClickListeners) {
        // LinkMovementMethod is what delivers taps to a ClickableSpan; when no listeners are given
        // it is left unset.
        if (onClickListeners.length > 0) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        int[] starts = new int[clickStr.length];
        // Only the first occurrence is found. For value "Enter US here" and clickStr {"US"},
        // starts[0] is 6 and the span covers 6 to 8; a string that is not found gives -1 and is
        // skipped below.
        for (int i = 0; i < clickStr.length; i++) {
            starts[i] = value.indexOf(clickStr[i]);
        }
        for (int i = 0; i < clickStr.length; i++) {
            final int index = i;
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Listeners pair with clickStr by position; a missing or null listener makes
                    // that span's click do nothing.
                    if (index < onClickListeners.length && onClickListeners[index] != null) {
                        onClickListeners[index].onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(onUnderline);
                }
            };
            if (starts[i] >= 0)
                builder.setSpan(span, starts[i], starts[i] + clickStr[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);
    }

    /**
     * 构建一个带颜色的文本
     *
     * @param strRes   字符串资源
     * @param appendId 追加字符串资源
     * @param color    色值
     */
    public static CharSequence formatColored(@StringRes int strRes, @StringRes int appendId, @ColorRes int color) {
        Resources resources = AppContext.getContext().getResources();
        final String domain = resources.getString(appendId);
        // The appended string is the format argument. colorSpan then colors its first occurrence
        // in the result, which may fall in the template text if the same words appear there
        // earlier.
        final String str = resources.getString(strRes, domain);
        final int colorId = resources.getColor(color);

        return colorSpan(str, domain, colorId);
    }

    public static CharSequence formatColoredArg(@StringRes int strRes, String arg, @ColorRes int color) {
        final Resources resources = AppContext.getContext().getResources();
        // arg must appear in the formatted text, or colorSpan fails.
        final String str = resources.getString(strRes, arg);
        final int colorId = resources.getColor(color);

        return colorSpan(str, arg, colorId);
    }

    public static SpannableStringBuilder addClickableSpan(SpannableStringBuilder builder, String clickStr, int color, boolean onUnderline) {
        if (builder == null) {
            return null;
        }
        int startIndex;
        int endIndex;
        // An empty clickStr matches at 0 and produces a zero-length span.
        startIndex = builder.toString().indexOf(clickStr);
        endIndex = startIndex + clickStr.length();
        if (startIndex < 0) { // the text lacks the click string: nothing to mark
            return builder;
        }
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(onUnderline);
            }
        };
        builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


    public static SpannableStringBuilder colorSpan(String str, String domain, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int startIndex;
        int endIndex;
        // There is no check for a missing match: when domain is not in str, startIndex is -1 and
        // setSpan throws IndexOutOfBoundsException.
        startIndex = str.indexOf(domain);
        endIndex = startIndex + domain.length();
        builder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


    public static SpannableStringBuilder clickSpan(String value, String url, @ColorInt int color, boolean onUnderline) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        int startIndex;
        int endIndex;
        // url is the literal text to mark and is not opened anywhere; the click handler is empty.
        startIndex = value.indexOf(url);
        endIndex = startIndex + url.length();
        if (startIndex < 0) { // the text lacks the url: nothing to mark
            return builder;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(onUnderline);
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder clickSpans(String value, String[] clickStr, int color, boolean onUnderline) {
        // Matching works as in setClickableSpans, but there are no listeners or TextView here, so
        // the caller must set the movement method and the text.
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        int[] starts = new int[clickStr.length];
        for (int i = 0; i < clickStr.length; i++) {
            starts[i] = value.indexOf(clickStr[i]);
        }
        for (int i = 0; i < clickStr.length; i++) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(onUnderline);
                }
            };
            if (starts[i] >= 0)
                builder.setSpan(span, starts[i], starts[i] + clickStr[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
