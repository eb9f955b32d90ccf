/*
 * Stops a list scrolling vertically by answering false from canScrollVertically; the switch
 * applies to the next scroll the RecyclerView attempts.
 */
package com.prisavia.location.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical LinearLayoutManager whose scrolling can be switched off. */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Still defers to super, so a horizontal layout never scrolls vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
