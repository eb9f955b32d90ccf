/*
 * Implements the QR code dialog binding, where the only bound behaviour is the close button's
 * listener. ivClose is found by tag, and the web view, title and background by resource id.
 * setCloseClickListener sets its bit, notifies with id 91 and requests a rebind. executeBindings
 * clears the flags under the lock and passes the listener to ClickBindingAdapter when its bit or
 * the full bit is set.
 */
package com.prisavia.location.databinding;

import adapter.ClickBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] ivClose; [2] webView; [3] tvTitle; [4] vBg.
 * Dirty bits: 0x1 closeClickListener, 0x2 everything.
 */
public class DialogAlipayQrCodeBindingImpl extends DialogAlipayQrCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view, title and background have no expressions, so they are mapped by id to
        // slots 2 to 4; slot 1, ivClose, comes from its tag.
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAlipayQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogAlipayQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (WebView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // ivClose is the only child bound by tag, so it is the only child whose tag is cleared.
        this.ivClose.setTag(null);
        setRootTag(root);
        // The full rebind makes the first pass set the close listener, even to null if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids of this layout's variables
        boolean variableSet = true;
        if (91 == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        }
        else {
            // Any other id returns false with no change.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed in one locked step, so a listener set during the pass schedules
     * another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener closeClickListener = this.closeClickListener;
        // 0x3 covers both the listener bit 0x1 and the full bit 0x2, so any pending change at all
        // re-sets the close listener.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.setClickListener(this.ivClose, closeClickListener);
        }
    }
}
