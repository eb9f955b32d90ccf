/*
 * Holds the feedback text for the feedback screen. On submit it either shows a hint because the
 * text is missing, or reports the text as an event, shows a success toast and fires closeEvent,
 * which UserFeedbackActivity observes in order to leave the screen.
 */
package com.prisavia.location.module.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import dagger.hilt.android.lifecycle.HiltViewModel;

import event.SingleLiveEvent;

import app.di.Codec;

@HiltViewModel
public class UserFeedbackViewModel extends base.BaseViewModel {

    public final MutableLiveData<String> feedbackText = new MutableLiveData<>();

    /**
     * One-shot event, so an observer that attaches again does not close the screen a second time.
     */
    public final SingleLiveEvent<?> closeEvent = new SingleLiveEvent<>();

    @javax.inject.Inject
    public UserFeedbackViewModel() {
    }

    public void trackPageView() {
        share.ShareUtil.share();
    }

    public MutableLiveData<String> getFeedbackText() {
        return feedbackText;
    }

    public LiveData<?> getCloseEvent() {
        return closeEvent;
    }

    public void submitFeedback() {
        // Null text and empty text both count as missing, but text made only of whitespace passes.
        if (feedbackText.getValue() == null || feedbackText.getValue().isEmpty()) {
            ToastUtils.showResToast(R.string.feedback_hint, 0);
            return;
        }
        AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), feedbackText.getValue()));
        ToastUtils.showResToast(R.string.feed_back_success, 0);
        // Triggered last, after the report and the toast, so the screen closes only after a
        // successful submit.
        closeEvent.trigger();
    }
}
