package com.prisavia.location.module.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import app.AppContext;

import app.di.Codec;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.utils.BooleanUtils;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.PhoneUtil;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import d.o0_2;

import app.diag.AppLogger;
import app.diag.SourceConfig;

import event.SingleLiveEvent;

import i4.u0_2;

import java.util.concurrent.TimeUnit;

import jf.a_2;

import mvvm.BaseViewModel;

import rx.RxUtils;

@a_2
public class LoginViewModel extends BaseViewModel {
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

    public final LocationSessionManager repository;
    public final k0_2<Boolean> countingDown = new k0_2<>(false);
    public final k0_2<String> verifyCode = new k0_2<>();
    public final k0_2<Boolean> agreeChecked = new k0_2<>(false);
    public final k0_2<String> countdownText = new k0_2<>();
    public final k0_2<CharSequence> agreementText = new k0_2<>();
    public final k0_2<String> phone = new k0_2<>();
    public final SingleLiveEvent<?> backEvent = new SingleLiveEvent<>();

    public j4.f_2 timerDisposable;

    public boolean loginSucceeded;

    @LoginCodeActivity.LoginType
    public int errorCode;

    @jg.a_2
    public LoginViewModel(
            LocationSessionManager repository
    ) {
        this.repository = repository;
        setupAgreementText();
        AppLogger.reportMessage(Codec.encodePair("", ""));
        AppLogger.reportMessage(Codec.encodePair("", ""));
    }

    private void updateCountdown(Long second) throws Throwable {
        countdownText.r(String.valueOf(60L - second));
    }

    private void onCountdownFinished() throws Throwable {
        countingDown.r(false);
    }

    public final void setupAgreementText() {
        Context context = AppContext.get();
        String agreement = context.getString(R.string.login_agree_text);
        String userTerms = context.getString(R.string.login_agree_user_terms_text);
        String privacyPolicy = context.getString(R.string.login_agree_privacy_policy_text);
        String kidPolicy = context.getString(R.string.login_agree_kid_policy_text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreement);
        int userTermsIndex = agreement.indexOf(userTerms);
        int privacyPolicyIndex = agreement.indexOf(privacyPolicy);
        int kidPolicyIndex = agreement.indexOf(kidPolicy);
        ClickableSpan userTermsSpan = new ClickableSpan() {
            @Override
            public void onClick(@o0_2 View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.selectAltText()
                );
            }

            @Override
            public void updateDrawState(@o0_2 TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@o0_2 View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.selectPrimaryText()
                );
            }

            @Override
            public void updateDrawState(@o0_2 TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan kidPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@o0_2 View widget) {
                Context context = widget.getContext();
                BrowserActivity.start(
                        context,
                        SourceConfig.getKidPolicyUrl()
                );
            }

            @Override
            public void updateDrawState(@o0_2 TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };

        int flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

        stringBuilder.setSpan(userTermsSpan, userTermsIndex, userTermsIndex + userTerms.length(), flag);
        stringBuilder.setSpan(privacyPolicySpan, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), flag);
        stringBuilder.setSpan(kidPolicySpan, kidPolicyIndex, kidPolicyIndex + kidPolicy.length(), flag);

        agreementText.r(stringBuilder);
    }

    // region getters
    public k0_2<String> getVerifyCode() {
        return verifyCode;
    }

    public k0_2<Boolean> getAgreeChecked() {
        return agreeChecked;
    }

    public k0_2<String> getPhone() {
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
        boolean isPhoneLegal = PhoneUtil.isValidPhone(mobile);

        return isPhoneLegal && code != null && code.length() > 0;
    }

    public void validateAndRequestCode() {
        boolean isPhoneNum = PhoneUtil.isValidPhone(phone.f());
        if (isPhoneNum) {
            sendCode(phone.f());
        } else {
            if (phone.f() != null && phone.f().length() == 11) {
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

    public void login() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        // 入参检验
        if (!isInputValid(
                phone.f(),
                verifyCode.f()
        )) return;

        if (!BooleanUtils.isTrue(agreeChecked.f())) {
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

        repository.login(phone.f(), verifyCode.f())
                .d(new u0_2<Object>() {
                    @Override
                    public void a(@o0_2 j4.f_2 d) {
                        addDisposable(d);
                        loadingEvent.r(true);
                    }

                    @Override
                    public void onError(@o0_2 Throwable e) {
                        loadingEvent.r(false);
                        if (e instanceof LocationSessionManager.TooManyFailuresException) {
                            ToastUtils.showResToast(R.string.login_too_often_toast, Toast.LENGTH_SHORT);
                            return;
                        }

                        ResponseHelper.ApiException apiException = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;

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
                    public void onSuccess(@o0_2 Object object) {
                        AppLogger.logMessage(Codec.encodePair("", ""));
                        loadingEvent.r(false);
                        ToastUtils.showResToast(R.string.login_success, Toast.LENGTH_SHORT);
                        backEvent.call();
                        loginSucceeded = true;
                    }
                });
    }

    public final void sendCode(String mobile) {
        boolean canSend = !BooleanUtils.isTrue(countingDown.f());
        if (!canSend) {
            ToastUtils.showResToast(R.string.login_request_code_frequently_toast, Toast.LENGTH_SHORT);
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1001));
            return;
        }
        repository.sendVerifyCode(mobile).d(new u0_2<Object>() {

            @Override
            public void a(@o0_2 j4.f_2 d) {
                addDisposable(d);
                AppLogger.logMessage(Codec.encodePair("", ""));
                loadingEvent.r(true);
            }

            @Override
            public void onError(@o0_2 Throwable e) {
                loadingEvent.r(false);
                e.printStackTrace();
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

                ResponseHelper.ApiException apiException = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (apiException != null) {
                    ToastUtils.showTextToast(apiException.getErrorMessage(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showResToast(R.string.login_verification_code_request_failed_toast, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onSuccess(@o0_2 Object object) {
                startCountdown();
                loadingEvent.r(false);
                ToastUtils.showResToast(R.string.login_verification_code_request_success_toast, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setErrorCode(@LoginCodeActivity.LoginType int errorCode) {
        if (this.errorCode == 0 && errorCode != -1 && errorCode != 0) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), errorCode));
        }
        this.errorCode = errorCode;
    }

    public final void startCountdown() {
        if (timerDisposable != null) {
            timerDisposable.e();
        }
        countingDown.r(true);
        addDisposable(timerDisposable = RxUtils.intervalRange(
                0, 1, 60,
                TimeUnit.SECONDS, this::updateCountdown, this::onCountdownFinished
        ));
    }

    public final void stopCountdown() {
        if (timerDisposable != null) {
            timerDisposable.e();
        }
        countingDown.r(false);
    }

    @Override
    public void g() {
        super.g();
        AppLogger.logMessage(loginSucceeded ? Codec.encodePair("", "") :
                Codec.encodePair("", ""));
    }
}
