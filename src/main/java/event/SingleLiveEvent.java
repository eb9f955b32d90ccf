/*
 * Delivers each setValue once: setValue raises pending, and every observer registered through
 * observe is wrapped so that the first one to see the value clears pending and receives it.
 */
package event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set is delivered once, and not again when an
 * observer is re-attached (e.g. after a configuration change).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets only one observer receive each value; with two observers the
            // second sees pending false and gets nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    @MainThread
    public void call() {
        // call, trigger and emit post null as a bare signal, so observers must accept null.
        setValue(null);
    }

    @MainThread
    public void trigger() {
        setValue(null);
    }

    @MainThread
    public void emit() {
        setValue(null);
    }
}
