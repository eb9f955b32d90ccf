/*
 * Bottom sheet that lists payment ways and returns the chosen type to a PaymentListener. The
 * current choice lives in the selectedWay LiveData, which is passed to every row binding along
 * with that row's own type under the given LifecycleOwner. selectWay updates it and reports an
 * event. Rows are rebuilt from paymentWays each time the sheet is shown. selectOrShow either
 * reports a single, already selected way at once or opens the sheet.
 */
package com.prisavia.location.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import model.FriendItem;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogChoosePaymentWayBinding;
import com.prisavia.location.databinding.LayoutItemPaymentWayBinding;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.ToastUtils;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import java.util.List;

import app.di.Codec;

import format.NumberFormatter;

@BaseDialog.DialogConfig(height = false, gravity = Gravity.BOTTOM)
public class ChoosePaymentWayDialog extends BaseDialog<DialogChoosePaymentWayBinding> {

    public interface PaymentListener {
        void onPaymentSelected(int paymentType);
    }

    public final Context context;
    public MutableLiveData<Integer> selectedWay = new MutableLiveData<>();
    public PaymentListener paymentListener;

    public List<FriendItem> paymentWays;
    public LifecycleOwner lifecycleOwner;

    @SuppressLint("UseCompatLoadingForDrawables")
    public ChoosePaymentWayDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, List<FriendItem> paymentWays) {
        super(context, R.style.Theme_Common_BottomSheetDialog);
        this.context = context;
        this.paymentWays = paymentWays;
        this.lifecycleOwner = lifecycleOwner;
        // Not cancelable, so it closes only through close or confirm.
        setCancelable(false);
        binding.setCloseClickListener(this::onCloseClick);
        binding.setConfirmClickListener(this::onConfirmClick);
    }

    private void onWayClick(FriendItem friendItem, View view) {
        selectWay(friendItem);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With no selection, confirm just dismisses without calling the listener; the sheet closes
        // in every case.
        if (paymentListener != null && selectedWay.getValue() != null) {
            paymentListener.onPaymentSelected(LoginUtils.toInt(selectedWay.getValue()));
        }
        dismiss();
    }

    public final void renderPaymentWays() {
        // Clearing first keeps repeated shows from stacking duplicate rows; a null list leaves the
        // container empty.
        binding.container.removeAllViews();
        if (paymentWays == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutItemPaymentWayBinding itemBinding;
        for (FriendItem friendItem : paymentWays) {
            // Passing true attaches each row to the container as it is inflated, so no addView is
            // needed.
            itemBinding = LayoutItemPaymentWayBinding.inflate(inflater, binding.container, true);
            itemBinding.setIcon(context.getResources().getDrawable(friendItem.getIconRes()));
            itemBinding.setDescription(friendItem.getDescription());
            itemBinding.setName(friendItem.getName());
            // Items already marked selected set the initial choice; if several are marked, the
            // last one wins.
            if (friendItem.isSelected()) {
                selectWay(friendItem);
            }
            itemBinding.setLifecycleOwner(lifecycleOwner);
            itemBinding.setSelectedType(friendItem.getType());
            itemBinding.setSelectedTypeData(selectedWay);
            itemBinding.getRoot().setOnClickListener(view1 -> onWayClick(friendItem, view1));
        }
    }

    public void selectOrShow() {
        // A null or empty list only shows a toast.
        if (paymentWays == null || paymentWays.isEmpty()) {
            ToastUtils.showResToast(R.string.no_pay_way, 0);
            return;
        }
        // A lone payment way is reported at once only if a selection already exists and a listener
        // is set; otherwise the sheet opens. For example, on a first call, before any render or
        // selectWay, selectedWay is null, so even a single way shows the sheet.
        if (paymentWays.size() == 1 && paymentListener != null && selectedWay.getValue() != null) {
            paymentListener.onPaymentSelected(LoginUtils.toInt(selectedWay.getValue()));
        } else {
            show();
        }
    }

    public ChoosePaymentWayDialog setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
        return this;
    }

    public ChoosePaymentWayDialog setTitleText(String title) {
        binding.setTitleText(title);
        return this;
    }

    public ChoosePaymentWayDialog setAmount(float amount) {
        binding.setAmount(NumberFormatter.format(amount, 2));
        return this;
    }

    public final void selectWay(FriendItem friendItem) {
        // The value is set for every type before reporting; only types 1 to 4 also report an
        // event, each with its own number, and other types are stored without one.
        selectedWay.setValue(friendItem.getType());
        switch (friendItem.getType()) {
            case 1:
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.build(Codec.encodePair("", ""), 1001));
                break;
            case 2:
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.build(Codec.encodePair("", ""), 1002));
                break;
            case 3:
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.build(Codec.encodePair("", ""), 1003));
                break;
            case 4:
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.build(Codec.encodePair("", ""), 1004));
                break;
        }
    }

    @Override
    public void onDialogHidden() {
        super.onDialogHidden();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    @Override
    public void onShown() {
        super.onShown();
        // Rendering here rather than in the constructor rebuilds the rows from the current list
        // each time the sheet appears.
        renderPaymentWays();
    }
}
