package com.prisavia.location.utils;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * EditText that keeps the enter action of the input method and stops its parent
 * from intercepting touches while its text can scroll.
 */
public class IgnoreNoEnterActionEditText extends AppCompatEditText {

    public IgnoreNoEnterActionEditText(@NonNull Context context) {
        super(context);
    }

    public IgnoreNoEnterActionEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreNoEnterActionEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isScrollable() {
        int scrollY = getScrollY();
        //layout是一个TextView中的layout
        //其实Android中控制TextView的显示实在TextView内又嵌套了一个layout
        Layout layout = getLayout();
        //此处TextView的height是包括padding的
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        int scrollRange = layout.getHeight() - height;
        if (scrollRange == 0) {
            //不需要滚动
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return inputConnection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(isScrollable());
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }
}
