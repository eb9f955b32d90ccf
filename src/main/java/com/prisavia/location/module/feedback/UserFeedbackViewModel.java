package com.prisavia.location.module.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import jf.a_2;

import u9.SingleLiveEvent;

import app.di.Codec;

@a_2
public class UserFeedbackViewModel extends z8.BaseViewModel {

    public final k0_2<String> feedbackText = new k0_2<>();

    public final SingleLiveEvent<?> closeEvent = new SingleLiveEvent<>();

    @jg.a_2
    public UserFeedbackViewModel() {
    }

    public void trackPageView() {
        s9.ShareUtil.share();
    }

    public k0_2<String> getFeedbackText() {
        return feedbackText;
    }

    public LiveData<?> getCloseEvent() {
        return closeEvent;
    }

    public void submitFeedback() {
        if (feedbackText.f() == null || feedbackText.f().isEmpty()) {
            ToastUtils.showResToast(R.string.feedback_hint, 0);
            return;
        }
        AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), feedbackText.f()));
        ToastUtils.showResToast(R.string.feed_back_success, 0);
        closeEvent.trigger();
    }
}
