/*
 * Holds the customer-service screen's state: a title LiveData and a signal that
 * CustomerServiceActivity observes to run its back handling. triggerSignal fires the signal. The
 * title starts as a localized string and can be replaced through setTitle.
 */
package com.prisavia.location.module.customerservice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppContext;

import base.BaseViewModel;

import com.findlocation.assistant.R;

import dagger.hilt.android.lifecycle.HiltViewModel;

import event.SingleLiveEvent;

import javax.inject.Inject;

@HiltViewModel
public class CustomerServiceViewModel extends BaseViewModel {
    public final SingleLiveEvent<?> signal = new SingleLiveEvent<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    @Inject
    public CustomerServiceViewModel() {
        // Reads the string through AppContext, not an injected context, so the application context
        // must exist before this view model is created.
        setTitle(AppContext.get().getString(R.string.contact_customer_service));
    }

    public LiveData<?> getSignal() {
        return signal;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public void triggerSignal() {
        signal.call();
    }

    public void setTitle(String value) {
        title.setValue(value);
    }
}
