/*
 * ViewModel for phone-and-code login. The layout binds to its LiveData fields for the phone, the
 * code, the agreement checkbox, the countdown text and the linked agreement text.
 * validateAndRequestCode checks the phone number and calls sendCode, which asks the repository for
 * a code and, on success, starts a 60-second countdown that blocks further requests until it ends.
 * login checks the input and the agreement, then calls the repository, and while requests are in
 * flight it drives loadingEvent. On success it fires backEvent so the activity closes. Rx
 * subscriptions are passed to addDisposable, and outcomes are reported through AppLogger.
 */
package com.prisavia.location.module.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppContext;

import app.di.Codec;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.PhoneUtil;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.diag.AppLogger;
import app.diag.SourceConfig;

import event.SingleLiveEvent;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.TimeUnit;

import dagger.hilt.android.lifecycle.HiltViewModel;

import base.BaseViewModel;

import rx.RxUtils;

@HiltViewModel
public class LoginViewModel extends BaseViewModel {
    /**
     * SingleLiveEvent, so each loading change is delivered as a one-off event; the activity turns
     * true and false into showing and hiding its dialog.
     */
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

    public final LocationSessionManager repository;
    /**
     * True while the resend countdown runs; sendCode refuses to request a new code while this is
     * true.
     */
    public final MutableLiveData<Boolean> countingDown = new MutableLiveData<>(false);
    public final MutableLiveData<String> verifyCode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> agreeChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> countdownText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> agreementText = new MutableLiveData<>();
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    public final SingleLiveEvent<?> backEvent = new SingleLiveEvent<>();

    /**
     * Kept separately from the other disposables so that starting or stopping the countdown can
     * cancel only the timer.
     */
    public io.reactivex.rxjava3.disposables.Disposable timerDisposable;

    /**
     * Set only in login's onSuccess; onCleared reads it to choose which message to log.
     */
    public boolean loginSucceeded;

    /**
     * Starts at 0; setLoginType reports a type only while this is still 0.
     */
    @LoginCodeActivity.LoginType
    public int loginType;

    @javax.inject.Inject
    public LoginViewModel(
            LocationSessionManager repository
    ) {
        this.repository = repository;
        // Built once in the constructor, so the agreement text is ready before the layout first
        // binds to it.
        setupAgreementText();
        AppLogger.reportMessage(Codec.encodePair("", ""));
        AppLogger.reportMessage(Codec.encodePair("", ""));
    }

    /**
     * The countdown text counts down from 60 seconds: tick 0 shows "60", tick 59 shows "1".
     */
    private void updateCountdown(Long second) throws Throwable {
        countdownText.setValue(String.valueOf(60L - second));
    }

    /**
     * Called when the timer completes, which clears the flag so sendCode accepts a new request.
     */
    private void onCountdownFinished() throws Throwable {
        countingDown.setValue(false);
    }

    public final void setupAgreementText() {
        Context context = AppContext.get();
        String agreement = context.getString(R.string.login_agree_text);
        String userTerms = context.getString(R.string.login_agree_user_terms_text);
        String privacyPolicy = context.getString(R.string.login_agree_privacy_policy_text);
        String kidPolicy = context.getString(R.string.login_agree_kid_policy_text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreement);
        // Each link label must occur inside the agreement string. If a label is missing, indexOf
        // returns -1, and setSpan then fails on the negative start.
        int userTermsIndex = agreement.indexOf(userTerms);
        int privacyPolicyIndex = agreement.indexOf(privacyPolicy);
        int kidPolicyIndex = agreement.indexOf(kidPolicy);
        ClickableSpan userTermsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.selectAltText()
                );
            }

            // Sets only the link color and does not call super, so the links get no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.selectPrimaryText()
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan kidPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.getTextN()
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };

        // INCLUSIVE_EXCLUSIVE means text inserted at a span's start joins the link, while text
        // inserted at its end does not.
        int flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

        stringBuilder.setSpan(userTermsSpan, userTermsIndex, userTermsIndex + userTerms.length(), flag);
        stringBuilder.setSpan(privacyPolicySpan, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), flag);
        stringBuilder.setSpan(kidPolicySpan, kidPolicyIndex, kidPolicyIndex + kidPolicy.length(), flag);

        agreementText.setValue(stringBuilder);
    }

    // region getters
    public MutableLiveData<String> getVerifyCode() {
        return verifyCode;
    }

    public MutableLiveData<Boolean> getAgreeChecked() {
        return agreeChecked;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public LiveData<CharSequence> getAgreementText() {
        return agreementText;
    }

    public LiveData<?> getBackEvent() {
        return backEvent;
    }

    public LiveData<String> getCountdownText() {
        return countdownText;
    }

    public LiveData<Boolean> getCountingDown() {
        return countingDown;
    }

    public LiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }
    // endregion getters

    public boolean isInputValid(
            String mobile,
            String code
    ) {
        // A request is valid only when PhoneUtil accepts the number and the code is non-null and
        // non-empty; login returns silently on invalid input, with no toast.
        boolean isPhoneLegal = PhoneUtil.isValidPhone(mobile);

        return isPhoneLegal && code != null && code.length() > 0;
    }

    public void validateAndRequestCode() {
        boolean isPhoneNum = PhoneUtil.isValidPhone(phone.getValue());
        if (isPhoneNum) {
            sendCode(phone.getValue());
        } else {
            // This picks the message. A number with exactly 11 characters that PhoneUtil still
            // rejects gets the invalid-number toast and report 1003. Any other length or a null
            // value gets the 11-digit hint and report 1002.
            if (phone.getValue() != null && phone.getValue().length() == 11) {
                ToastUtils.showResToast(R.string.login_phone_num_invalid_tips, Toast.LENGTH_SHORT);
                AppLogger.reportWithParams(
                        Codec.encodePair("", ""),
                        EventParams.of(
                                Codec.encodePair("", ""),
                                1003
                        )
                );
            } else {
                ToastUtils.showResToast(R.string.login_phone_num_11, Toast.LENGTH_SHORT);
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1002));
            }
        }
    }

    /**
     * The input is checked before the agreement, so a missing code ends the call silently even
     * when the box is unchecked.
     */
    public void login() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        // 入参检验
        if (!isInputValid(
                phone.getValue(),
                verifyCode.getValue()
        )) return;

        // A null agreement value counts as unchecked.
        if (!LoginUtils.isTrue(agreeChecked.getValue())) {
            ToastUtils.showResToast(R.string.login_agree_not_checked_toast, Toast.LENGTH_SHORT);
            AppLogger.reportWithParams(
                    Codec.encodePair("", ""),
                    EventParams.of(
                            Codec.encodePair("", ""),
                            1001
                    )
            );

            return;
        }

        repository.login(phone.getValue(), verifyCode.getValue())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        // The subscription is added to the ViewModel's disposables, and loading
                        // starts in onSubscribe, so it is shown before the request goes out.
                        addDisposable(d);
                        loadingEvent.setValue(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        // Repeated failures get their own toast and return early, without the
                        // error report that the other branches send.
                        if (e instanceof LocationSessionManager.TooManyFailuresException) {
                            ToastUtils.showResToast(R.string.login_too_often_toast, Toast.LENGTH_SHORT);
                            return;
                        }

                        ResponseHelper.ApiException apiException = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;

                        // An API error with code 1005 means a wrong verification code. Any other
                        // API error, or a non-API error, falls through to the general failure
                        // toast and report 1003.
                        if (apiException != null && apiException.getCode() == 1005) {
                            ToastUtils.showResToast(R.string.login_verification_code_error_toast, Toast.LENGTH_SHORT);
                            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1002));
                        } else {
                            ToastUtils.showResToast(R.string.login_failed_toast, Toast.LENGTH_SHORT);
                            AppLogger.reportWithParams(
                                    Codec.encodePair("", ""),
                                    EventParams.of(
                                            Codec.encodePair("", ""),
                                            1003
                                    )
                            );
                        }

                    }

                    @Override
                    public void onSuccess(@NonNull Object object) {
                        AppLogger.logMessage(Codec.encodePair("", ""));
                        loadingEvent.setValue(false);
                        ToastUtils.showResToast(R.string.login_success, Toast.LENGTH_SHORT);
                        // backEvent makes the activity call onBackPressed, so a successful login
                        // closes the screen.
                        backEvent.call();
                        loginSucceeded = true;
                    }
                });
    }

    public final void sendCode(String mobile) {
        // A null countingDown value counts as not counting down, so the first request is allowed.
        boolean canSend = !LoginUtils.isTrue(countingDown.getValue());
        if (!canSend) {
            ToastUtils.showResToast(R.string.login_request_code_frequently_toast, Toast.LENGTH_SHORT);
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1001));
            return;
        }
        repository.sendVerifyCode(mobile).subscribe(new SingleObserver<Object>() {

            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                addDisposable(d);
                AppLogger.logMessage(Codec.encodePair("", ""));
                loadingEvent.setValue(true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                e.printStackTrace();
                // On any failure the countdown is stopped, so the user can retry right away.
                stopCountdown();
                if (e instanceof LocationSessionManager.TooFrequentException) {
                    ToastUtils.showResToast(R.string.login_request_code_frequently_toast, Toast.LENGTH_SHORT);
                    AppLogger.reportWithParams(
                            Codec.encodePair("", ""),
                            EventParams.of(
                                    Codec.encodePair("", ""),
                                    1001
                            )
                    );
                    return;
                }

                // The server's own error message is shown when the error is an ApiException; other
                // failures get a generic toast.
                ResponseHelper.ApiException apiException = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (apiException != null) {
                    ToastUtils.showTextToast(apiException.getErrorMessage(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showResToast(R.string.login_verification_code_request_failed_toast, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onSuccess(@NonNull Object object) {
                // The countdown starts only after the server has accepted the request.
                startCountdown();
                loadingEvent.setValue(false);
                ToastUtils.showResToast(R.string.login_verification_code_request_success_toast, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setLoginType(@LoginCodeActivity.LoginType int loginType) {
        // The report is sent once, on the first move from 0 to a real type. For example, a first
        // call with 2 reports and stores 2, and a later call with 3 only stores it. A call with
        // -1, the value used for a missing intent extra, is stored but never reported.
        if (this.loginType == 0 && loginType != -1 && loginType != 0) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), loginType));
        }
        this.loginType = loginType;
    }

    public final void startCountdown() {
        // Any timer still running is disposed first, so two countdowns never update the text at
        // the same time.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        countingDown.setValue(true);
        // The RxUtils.intervalRange call is set to produce per-second ticks over 60 seconds. Each
        // tick goes to updateCountdown, and the end goes to onCountdownFinished. The same
        // disposable is also passed to addDisposable.
        addDisposable(timerDisposable = RxUtils.intervalRange(
                0, 1, 60,
                TimeUnit.SECONDS, this::updateCountdown, this::onCountdownFinished
        ));
    }

    /**
     * After the timer is disposed, onCountdownFinished will not run, so countingDown is cleared
     * here directly.
     */
    public final void stopCountdown() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        countingDown.setValue(false);
    }

    /**
     * The message logged depends on whether a login succeeded during this ViewModel's lifetime.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.logMessage(loginSucceeded ? Codec.encodePair("", "") :
                Codec.encodePair("", ""));
    }
}
