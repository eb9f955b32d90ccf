/*
 * Binds the feedback EditText to the view model's MutableLiveData<String> feedbackText in both
 * directions. executeBindings copies the LiveData value into the field, and feedbackTextChanged,
 * installed as a text watcher, copies typed text back into the LiveData. Bit 0 of mDirtyFlags
 * marks a feedbackText change, bit 1 a new view model, and bit 2 a full invalidation that also
 * installs the watcher and the submit listener.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.module.feedback.UserFeedbackViewModel;

public class ActivityUserFeedbackBindingImpl extends ActivityUserFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is found by id, at slot 3; slots 0 to 2 are the tagged root, edit field
        // and submit view.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final TextView submitView;
    // listeners
    public final View.OnClickListener submitClick = v -> {
        // Reads the current view model when the click happens; with none set, the submit click is
        // ignored.
        UserFeedbackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitFeedback();
        }
    };
    // writes the typed text back into viewModel.feedbackText
    public final InverseBindingListener feedbackTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            UserFeedbackViewModel viewModel = mViewModel;
            // If the view model or its LiveData is null, the typed text is not stored anywhere.
            // Storing it fires onFieldChange, and the next bind calls setText on the same field;
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps this round trip from looping.
            if (viewModel != null && viewModel.getFeedbackText() != null) {
                viewModel.getFeedbackText().setValue(TextViewBindingAdapter.getTextString(feedbackEdit));
            }
        }
    };

    public ActivityUserFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the highest index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityUserFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the feedbackText LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackEdit = (EditText) bindings[1];
        this.feedbackEdit.setTag(null);
        this.submitView = (TextView) bindings[2];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 0x7 and 0x4, so the first pass sets the text and installs the
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            setViewModel((UserFeedbackViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable UserFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is not set here, so a new view model only re-reads the text; the listeners
            // already read mViewModel at event time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of slot 0 is handled; anything else returns false and causes
        // no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserFeedbackViewModel viewModel = mViewModel;
        // 0x7 matches any of the three bits, so every kind of change refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> viewModelFeedbackText = viewModel != null ? viewModel.getFeedbackText() : null;
            updateLiveDataRegistration(0, viewModelFeedbackText);
            TextViewBindingAdapter.setText(this.feedbackEdit, viewModelFeedbackText != null ? viewModelFeedbackText.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change inverse listener is passed, and it is installed once per full
            // invalidation, not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.feedbackEdit, null, null, null, feedbackTextChanged);
            this.submitView.setOnClickListener(submitClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
