/*
 * Forwards each click to a shared Listener together with a fixed sourceId, so one handler can
 * serve many views and tell them apart by that id.
 */
package callback;

import android.view.View;

/**
 * The click listener data binding generates for a lambda in a layout: it hands the click to the
 * binding with the id of the expression it stands for.
 */
public final class ClickListener implements View.OnClickListener {

    public interface Listener {
        void handleClick(int sourceId, View v);
    }

    /**
     * Public and final, so the handler and the id can be read but never swapped.
     */
    public final Listener mListener;
    public final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener.handleClick(mSourceId, v);
    }
}
