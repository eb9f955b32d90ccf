/*
 * Subclasses pass each RxJava subscription to addDisposable or handleError, and both only add it
 * to one shared CompositeDisposable. onCleared then disposes all of them when the view model's
 * owner is finished for good.
 */
package base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Base of the app's view models: keeps their subscriptions and disposes them when cleared. */
public class BaseViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel() {
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void handleError(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
