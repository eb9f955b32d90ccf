/*
 * Holds the browser screen's state: a page title fed by the WebView's title callback, and a signal
 * that BrowserActivity observes to finish itself. triggerSignal fires that signal. The constructor
 * needs no dependencies.
 */
package com.prisavia.location.module.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import event.SingleLiveEvent;

import javax.inject.Inject;

@HiltViewModel
public class BrowserViewModel extends ViewModel {
    public final SingleLiveEvent<?> signal = new SingleLiveEvent<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    @Inject
    public BrowserViewModel() {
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
        // setValue must be called on the main thread; WebChromeClient title callbacks arrive
        // there.
        title.setValue(value);
    }
}
