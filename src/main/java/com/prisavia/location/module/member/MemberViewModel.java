/*
 * Runs the membership purchase screen: it loads plans and feature items, tracks the chosen plan
 * and the terms checkbox, and drives payment. A purchase goes through startPurchase, which obtains
 * an order id from fetchTime and caches it in currentOrderId, then payOrder, which fetches
 * per-pay-type details and either launches a payment SDK through startPayment or emits an event
 * for the view. After SDK success, queryPayOrder polls the order status and emits orderIdEvent
 * once it is paid. plansByKey links each order id to its plan so later reporting can read the
 * amount and name. Every LiveData update uses setValue, which LiveData allows only on the main
 * thread.
 */
package com.prisavia.location.module.member;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di.Codec;
import app.di.HashMapHelper;
import app.diag.AppLogger;

import model.EvaluateInfo;
import model.FriendItem;
import model.MemberInfo;
import model.MemberInfo2;
import bean.PayInfo;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MemberRepository;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.MemberCacheUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import config.BuildFlavor;

import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.HiltViewModel;

import tuple.ZipResult;

import rx.RxUtils;

import vip.VipUtils;

import pay.PayManager;

import alipay.AlipayBuilder;

import paycallback.PayCallback;

import prefs.PreferenceStore;

import com.google.gson.Gson;

import wxpay.WechatPayRequest;

import app.AppContextHolder;

import event.SingleLiveEvent;

import base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@HiltViewModel
public class MemberViewModel extends BaseViewModel {

    /**
     * 会员商品
     */
    public final MutableLiveData<List<MemberInfo>> memberPlans = new MutableLiveData<>();
    /**
     * 会员功能项
     */
    public final List<FriendItem> itemList = new ArrayList<>();
    /**
     * 勾选条款 默认勾选
     */
    public final MutableLiveData<Boolean> termsChecked = new MutableLiveData<>(true);

    /**
     * Source of the plan list, order ids, per-pay-type order payloads and order status polling.
     */
    public final MemberRepository memberRepository;
    /**
     * Parses the payment payload string into PayInfo in launchWechatPay.
     */
    public final Gson jsonParser;
    /**
     * Plan chosen through selectPlan; payNormal and payDirect buy it, and handlePayResult reads
     * its id.
     */
    public final MutableLiveData<MemberInfo> selectedPlan = new MutableLiveData<>();
    /**
     * Fired by triggerRetry; carries no value.
     */
    public final SingleLiveEvent<?> retrySignal = new SingleLiveEvent<>();
    /**
     * Emits the order id from startPurchase, whether it was just fetched or reused from
     * currentOrderId.
     */
    public final SingleLiveEvent<String> payUrlEvent = new SingleLiveEvent<>();
    /**
     * Fixed list of five entries, set synchronously by loadEvaluateItems during construction.
     */
    public final MutableLiveData<List<EvaluateInfo>> evaluateItems = new MutableLiveData<>();
    /**
     * Emitted for payType 2 with the payload string and the order id.
     */
    public final SingleLiveEvent<Pair<String, String>> successEvent = new SingleLiveEvent<>();
    /**
     * Emitted for payType 4 with the payload string and the order id.
     */
    public final SingleLiveEvent<Pair<String, String>> payStatusEvent = new SingleLiveEvent<>();
    /**
     * Emits the order id once polling reports the order as paid.
     */
    public final SingleLiveEvent<String> orderIdEvent = new SingleLiveEvent<>();
    /**
     * True while a request runs; cleared on success, on error, or by the 10-second timer in
     * startLoadingWithTimeout.
     */
    public final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

    /**
     * Order id to plan, filled in payOrder and read after payment to report the amount and name.
     */
    public final HashMap<String, MemberInfo> plansByKey = new HashMap<>();

    /**
     * Supplies login state and user status; its status is refreshed once in the constructor.
     */
    public final LocationSessionManager userRepository;
    /**
     * Read once at construction, so later changes in VipUtils are not reflected here.
     */
    public final boolean vipEnabled;

    /**
     * Entry source; 0 means not yet set, which is what lets setSource track only the first real
     * assignment.
     */
    public @MemberActivity.SourceType int source;

    /**
     * Order id from fetchTime, reused by startPurchase until selectPlan picks a different plan or
     * payOrder's fetchStat succeeds.
     */
    public String currentOrderId;

    /**
     * Set by payNormal or payDirect before buying; picks which reporting branch handlePayResult
     * takes.
     */
    public boolean payWithoutRetry;

    @javax.inject.Inject
    public MemberViewModel(Gson jsonParser, MemberRepository memberRepository, LocationSessionManager userRepository) {
        this.jsonParser = jsonParser;
        this.memberRepository = memberRepository;
        this.userRepository = userRepository;
        // Steps run in order: refresh status, build evaluations, start loading plans, then the
        // first-run log, then read the VIP flag.
        userRepository.refreshStatus();
        loadEvaluateItems();
        loadMemberPlans();
        String key = Codec.encodePair("", "");
        // The flag defaults to true and is then stored as false, so the message is logged only
        // while the flag has never been written.
        if (PreferenceStore.getDefault().getBoolean(key, true)) {
            PreferenceStore.getDefault().putBoolean(key, false);
            AppLogger.logMessage(Codec.encodePair("", ""));
        }
        initExtra();
        this.vipEnabled = VipUtils.isVipEnabled();
    }

    public final void initExtra() {
    }

    public boolean isVipEnabled() {
        return vipEnabled;
    }

    public boolean isMembershipActive() {
        // A status that has not loaded yet (null) counts as inactive; otherwise active means not
        // expired.
        return userRepository.getUserStatus().getValue() != null && !userRepository.getUserStatus().getValue().isExpired();
    }

    public void triggerRetry() {
        retrySignal.call();
    }

    public LiveData<MemberInfo> getSelectedPlan() {
        return selectedPlan;
    }

    public LiveData<List<EvaluateInfo>> getEvaluateItems() {
        return evaluateItems;
    }

    public MutableLiveData<Boolean> getTermsChecked() {
        return termsChecked;
    }

    public LiveData<List<MemberInfo>> getMemberPlans() {
        return memberPlans;
    }

    public LiveData<MemberInfo2> getUserStatus() {
        return userRepository.getUserStatus();
    }

    /**
     * 优先返回 tag 不为空的商品，否则返回第一个商品
     */
    public MemberInfo getPreferredPlan() {
        // Example: tags "", "hot", "" return the second plan; all empty tags return the first; a
        // null or empty list returns null.
        List<MemberInfo> list = memberPlans.getValue();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (MemberInfo info : list) {
            if (!TextUtils.isEmpty(info.getTag())) {
                return info;
            }
        }
        return list.get(0);
    }

    public LiveData<?> getRetrySignal() {
        return retrySignal;
    }

    public LiveData<String> getPayUrlEvent() {
        return payUrlEvent;
    }

    public LiveData<String> getOrderIdEvent() {
        return orderIdEvent;
    }

    public List<FriendItem> getItemList() {
        return itemList;
    }

    public LiveData<Pair<String, String>> getPayStatusEvent() {
        return payStatusEvent;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Pair<String, String>> getSuccessEvent() {
        return successEvent;
    }

    public final void loadEvaluateItems() {
        // Built synchronously, so evaluateItems already holds a value when the constructor
        // returns.
        ArrayList<EvaluateInfo> evaluateItems = new ArrayList<>();
        evaluateItems.add(new EvaluateInfo(R.drawable.icon_evaluate_1, Codec.encodePair("", ""), Codec.encodePair("", "")));
        evaluateItems.add(new EvaluateInfo(R.drawable.icon_evaluate_2, Codec.encodePair("", ""), Codec.encodePair("", "")));
        evaluateItems.add(new EvaluateInfo(R.drawable.icon_evaluate_3, Codec.encodePair("", ""), Codec.encodePair("", "")));
        evaluateItems.add(new EvaluateInfo(R.drawable.icon_evaluate_4, Codec.encodePair("", ""), Codec.encodePair("", "")));
        evaluateItems.add(new EvaluateInfo(R.drawable.icon_evaluate_5, Codec.encodePair("", ""), Codec.encodePair("", "")));
        this.evaluateItems.setValue(evaluateItems);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public final void loadMemberPlans() {
        // fetchMembers yields plans paired with feature items; selectDefaults marks the first
        // non-null of each, and errors pass through RxUtils.retryDelay with a 3-second delay
        // before onError can be reached. Also called again from payOrder on API error 1004.
        memberRepository.fetchMembers().map(result -> selectDefaults(result)).retryWhen(RxUtils.retryDelay(null, 3, TimeUnit.SECONDS)).subscribe(new io.reactivex.rxjava3.core.SingleObserver<ZipResult<List<MemberInfo>, List<FriendItem>>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ZipResult<List<MemberInfo>, List<FriendItem>> memberInfoListListZipResult) {
                // setValue notifies active memberPlans observers at once, before itemList is
                // refilled, so they still see the previous items.
                memberPlans.setValue(memberInfoListListZipResult.getFirst());
                // itemList is a plain list, replaced in place; no observer is told it changed.
                itemList.clear();
                itemList.addAll(memberInfoListListZipResult.getSecond());
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public void selectPlan(MemberInfo info) {
        // Picking a different plan (by equals) drops the cached order id so the next purchase
        // creates a new order; reselecting the same plan keeps it. info must be non-null because
        // getType is called on it.
        if (!Objects.equals(info, selectedPlan.getValue())) {
            currentOrderId = null;
        }
        int type = info.getType();
        // Each of six plan types reports its own event parameter, for example type 100 gives 1006
        // and 3660000 gives 1001; any other type reports nothing.
        if (type == 100) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1006));
        } else if (type == 700) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1005));
        } else if (type == 3100) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1004));
        } else if (type == 9200) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1003));
        } else if (type == 36600) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1002));
        } else if (type == 3660000) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1001));
        }
        selectedPlan.setValue(info);
    }

    public void setSource(int source) {
        // Only the first assignment while source is 0 is tracked. Example: setSource(5) then
        // setSource(7) tracks 5 only; setSource(0) leaves source at 0, so the next call is tracked
        // too.
        if (this.source == 0) {
            trackSource(source);
        }
        this.source = source;
    }

    public final void trackSource(@MemberActivity.SourceType int source) {
        // -1 and 0 are ignored; any other source reports one event with parameters and two
        // messages.
        if (source == -1) {
            return;
        }
        if (source == 0) {
            return;
        }
        AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), source));
        AppLogger.reportMessage(Codec.encodePair("", ""));
        AppLogger.reportMessage(Codec.encodePair("", ""));
    }

    public final void startPurchase(@NonNull MemberInfo plan) {
        // Checks run in order: terms, cached order, type reporting, login, then the network
        // request.
        if (!LoginUtils.isTrue(termsChecked.getValue())) {
            ToastUtils.showResToast(R.string.member_terms_of_service_not_checked, Toast.LENGTH_SHORT);
            return;
        }
        // A cached order id is emitted again without a request or any reporting, so retrying
        // payment reuses the same order.
        if (!TextUtils.isEmpty(currentOrderId)) {
            payUrlEvent.setValue(currentOrderId);
            return;
        }
        int type = plan.getType();

        // Same type-to-parameter reporting as selectPlan, so selecting a plan and then buying it
        // reports twice.
        if (type == 100) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1006));
        } else if (type == 700) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1005));
        } else if (type == 3100) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1004));
        } else if (type == 9200) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1003));
        } else if (type == 36600) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1002));
        } else if (type == 3660000) {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.buildParams(Codec.encodePair("", ""), 1001));
        }
        // Only flavor 0 requires login; without it the login screen opens with request code 1001
        // and no order is created.
        if (BuildFlavor.getFlavor() == 0) {
            if (!LoginUtils.isTrue(userRepository.getLoggedIn().getValue())) {
                LoginCodeActivity.start(AppContextHolder.getContext(), 1001);
                return;
            }
        }
        // The result string is the order id; it is cached for reuse and emitted through
        // payUrlEvent.
        memberRepository.fetchTime(plan.getId()).subscribe(new io.reactivex.rxjava3.core.SingleObserver<String>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
                loadingState.setValue(true);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull String s) {
                currentOrderId = s;
                loadingState.setValue(false);
                payUrlEvent.setValue(s);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                e.printStackTrace();
                loadingState.setValue(false);
                // On failure currentOrderId stays unchanged, so the next attempt requests a new
                // order id.
                ToastUtils.showResToast(R.string.member_payment_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void payNormal() {
        // The flag is written even when no plan is selected and nothing is bought.
        payWithoutRetry = false;
        MemberInfo selected = selectedPlan.getValue();
        if (selected == null) return;
        startPurchase(selected);
    }

    public void payDirect() {
        // Same as payNormal but makes handlePayResult take the plain log branch.
        payWithoutRetry = true;
        MemberInfo selected = selectedPlan.getValue();
        if (selected == null) return;
        startPurchase(selected);
    }

    public void payOrder(int payType, MemberInfo info) {
        // Requires an order from startPurchase. The id is copied into key because doOnSuccess
        // clears currentOrderId before onSuccess runs, so the branches below must not read the
        // field.
        if (TextUtils.isEmpty(currentOrderId)) return;
        String key = currentOrderId;
        plansByKey.put(key, info);
        memberRepository.fetchStat(currentOrderId, payType).doOnSuccess(payOrder -> clearCurrentOrderId(payOrder)).subscribe(new io.reactivex.rxjava3.core.SingleObserver<String>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
                loadingState.setValue(true);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull String s) {
                loadingState.setValue(false);
                // 1 and 3 launch the payment SDKs, 2 and 4 hand the payload to the view; any other
                // value only hides the loading state.
                switch (payType) {
                    case 1 -> launchWechatPay(s, key);
                    case 3 -> launchAlipay(s, key);
                    case 2 -> postSuccessEvent(s, key);
                    case 4 -> postPayStatusEvent(s, key);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                e.printStackTrace();
                loadingState.setValue(false);
                // API errors show the server message, and code 1004 also reloads the plan list
                // first; other errors show the generic failure toast. currentOrderId is kept, so a
                // retry reuses the order.
                if (e instanceof ResponseHelper.ApiException) {
                    int code = ((ResponseHelper.ApiException) e).getCode();
                    if (code == 1004) {
                        loadMemberPlans();
                    }
                    ToastUtils.showTextToast(((ResponseHelper.ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showResToast(R.string.member_payment_failed, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public final void launchWechatPay(String payOrder, String key) {
        // The payload must be JSON matching PayInfo; seven fields are copied into the request. Any
        // parse or launch exception is only printed: no toast is shown and loading is already
        // hidden.
        try {
            PayInfo info = jsonParser.fromJson(payOrder, PayInfo.class);
            WechatPayRequest request = new WechatPayRequest();
            request.setAppId(info.getAppId());
            request.setPartnerId(info.getPartnerId());
            request.setPrepayId(info.getPrepayId());
            request.setPackageValue(info.getPackageValue());
            request.setNonceStr(info.getNonceStr());
            request.setTimeStamp(info.getTimeStamp());
            request.setSign(info.getSign());
            startPayment(request, key, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void launchAlipay(String payOrder, String key) {
        // The payload string is passed through unchanged as the order info.
        AlipayBuilder request = new AlipayBuilder();
        request.setOrderInfo(payOrder);
        startPayment(request, key, 3);
    }

    public final void startPayment(Object request, String key, int type) {
        // type (1 or 3) is passed through to reporting and polling so they know the pay channel.
        PayManager.pay(request, AppContextHolder.getContext(), new PayCallback() {
            @Override
            public void onSuccess(String result) {
                // Reports the purchase here when the order has a mapped plan, then polls with
                // messages on and the cache off, so queryPayOrder's own reporting is skipped and
                // the event is not sent twice.
                MemberInfo info = plansByKey.get(key);
                if (info != null) {
                    AppLogger.reportEvent(info.getAmount(), key, type, info.getName());
                }
                queryPayOrder(key, type, true, false);
            }

            @Override
            public void onFailure(int errorCode, String status) {
                // Error code 6001 returns silently; every other code shows the failure toast.
                // onCancel does nothing.
                if (errorCode == 6001) {
                    return;
                }
                ToastUtils.showResToast(R.string.member_payment_failed, Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int errorCode, String status) {
                if (errorCode == 6001) {
                    return;
                }
                ToastUtils.showResToast(R.string.member_payment_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public final void postPayStatusEvent(String payOrder, String key) {
        payStatusEvent.setValue(new Pair<>(payOrder, key));
    }

    public final void postSuccessEvent(String payOrder, String key) {
        successEvent.setValue(new Pair<>(payOrder, key));
    }

    private void clearLoading() throws Throwable {
        loadingState.setValue(false);
    }

    private void startLoadingWithTimeout(boolean show, io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        // Shows loading and schedules a timer that clears it after 10 seconds, so the spinner
        // stops even if polling never finishes; the timer is added to the ViewModel's disposables.
        // Does nothing when show is false.
        if (show) {
            loadingState.setValue(true);
            addDisposable(RxUtils.timer(10L, TimeUnit.SECONDS, () -> clearLoading()));
        }
    }

    @io.reactivex.rxjava3.annotations.NonNull
    public io.reactivex.rxjava3.disposables.Disposable queryPayOrder(String recordId, int payType, boolean allowMessage, boolean useStaticCache) {
        // The plan is looked up by order id once, before polling, and the same value is used for
        // caching and reporting.
        MemberInfo info = plansByKey.get(recordId);
        // With useStaticCache the plan is cached through MemberCacheUtils before polling starts,
        // and reportPlanPurchase reports on success.
        if (info != null && useStaticCache) {
            MemberCacheUtils.cacheMember(info.getAmount(), recordId, payType, info.getName());
        }
        // Subscribes immediately; the returned Disposable is not added to this ViewModel's
        // disposables, so it stays with the caller.
        return memberRepository.pollStatus(recordId, 100, 3L).doOnSubscribe(disposable -> {
            startLoadingWithTimeout(allowMessage, disposable);
        }).doOnSuccess(aBoolean -> reportPlanPurchase(useStaticCache, info, recordId, payType, aBoolean)).subscribe(aBoolean -> handlePayResult(recordId, aBoolean), throwable -> handlePayError(throwable));
    }

    private void handlePayError(Throwable throwable) throws Throwable {
        // Polling errors only hide loading; no toast or event is emitted.
        throwable.printStackTrace();
        loadingState.setValue(false);
    }

    private void handlePayResult(String recordId, Boolean aBoolean) throws Throwable {
        loadingState.setValue(false);
        // Paid orders emit orderIdEvent; payWithoutRetry true logs a message, otherwise a
        // parameter map is reported whose value is the selected plan's id, or 0 when none is
        // selected. A common message follows either branch; an unpaid result logs a different
        // message.
        if (LoginUtils.isTrue(aBoolean)) {
            orderIdEvent.setValue(recordId);
            if (payWithoutRetry) {
                AppLogger.logMessage(Codec.encodePair("", ""));
            } else {
                long price = selectedPlan.getValue() != null ? selectedPlan.getValue().getId() : 0;
                HashMap<String, Object> params = new HashMap<>(2);
                String value = Codec.encodePair("", "");
                params.put(HashMapHelper.putEncodedEntry(source, params, value, "", ""), price);
                AppLogger.reportWithParams(Codec.encodePair("", ""), params);
            }
            AppLogger.logMessage(Codec.encodePair("", ""));
        } else {
            AppLogger.logMessage(Codec.encodePair("", ""));
        }
    }

    public static void reportPlanPurchase(boolean allowReport, MemberInfo info, String recordId, int payType, Boolean aBoolean) throws Throwable {
        // All three must hold: reporting allowed, order paid, and plan known.
        if (allowReport && LoginUtils.isTrue(aBoolean) && info != null) {
            AppLogger.reportEvent(info.getAmount(), recordId, payType, info.getName());
        }
    }

    private void clearCurrentOrderId(String recordId) throws Throwable {
        // Runs in doOnSuccess of fetchStat, so once order details are obtained startPurchase no
        // longer reuses that id.
        currentOrderId = null;
    }

    /**
     * 默认勾选第一个会员商品和第一个功能项
     *
     * @param memberInfoListListZipResult 会员商品与功能项
     * @return 传入的数据
     * @throws Throwable 错误
     */
    public static ZipResult<List<MemberInfo>, List<FriendItem>> selectDefaults(ZipResult<List<MemberInfo>, List<FriendItem>> memberInfoListListZipResult) throws Throwable {
        // A null pair is returned as null; otherwise both lists must be non-null to iterate.
        // Example: plans [null, A, B] mark A only. Items are changed in place and the same object
        // is returned.
        if (memberInfoListListZipResult == null) return null;
        List<MemberInfo> memberInfos = memberInfoListListZipResult.getFirst();
        for (MemberInfo info : memberInfos) {
            if (info != null) {
                info.setSelected(true);
                break;
            }
        }
        List<FriendItem> favorites = memberInfoListListZipResult.getSecond();
        for (FriendItem item : favorites) {
            if (item != null) {
                item.setSelected(true);
                break;
            }
        }
        return memberInfoListListZipResult;
    }
}
