/*
 * Toggles on each tap between two ellipsized lines and the full text. Every constructor runs init,
 * which sets the ellipsis, the two-line limit and the view itself as its click listener. onClick
 * flips expanded and resets maxLines.
 */
package com.prisavia.location.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines, ending in an ellipsis, until it is tapped; a tap shows the
 * whole text and the next tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    public static final int COLLAPSED_LINES = 2;

    public boolean expanded;

    public ExpandableTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        // Because the view registers itself, a click listener a caller sets later replaces the
        // toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit entirely.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
