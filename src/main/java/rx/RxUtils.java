/*
 * Gathers RxJava 3 helpers: scheduler transformers for compose(), error handlers for retryWhen,
 * and main-thread timers. The retry handlers turn each upstream error into either a delay timer,
 * whose emission makes retryWhen resubscribe, or the error itself. The timers return a Disposable
 * that cancels them.
 */
package rx;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {

    /** Thread switching for Singles. */
    public static class Transformers {

        /** Work on the io scheduler, result on the main thread. */
        public static <T> SingleTransformer<T, T> ioToMain() {
            // subscribeOn moves the upstream work to io; observeOn then hands success and error to
            // the main thread.
            return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        /** Work and result both off the main thread. */
        public static <T> SingleTransformer<T, T> ioToBackground() {
            return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        }

        /** Work on the io scheduler, result on the main thread. */
        public static <T> SingleTransformer<T, T> applySchedulers() {
            return ioToMain();
        }
    }

    /**
     * Each transformer here sets one side only; composing io() and then main() gives the same
     * effect as ioToMain.
     */
    public static class MainThread {

        /** Result on the main thread. */
        public static <T> SingleTransformer<T, T> main() {
            return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
        }

        /** Work on the io scheduler. */
        public static <T> SingleTransformer<T, T> io() {
            return upstream -> upstream.subscribeOn(Schedulers.io());
        }
    }

    public static class SchedulerSource {

        /** Work on the computation scheduler, items on the main thread. */
        public static <T> ObservableTransformer<T, T> computeToMain() {
            // For CPU-bound Observables; each item, and then the completion or error, reaches the
            // main thread in order.
            return upstream -> upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * For retryWhen: retries up to {@code times} times, {@code delay} apart, while the predicate
     * (null: any error) accepts the error; then the error goes through.
     */
    public static Function<Flowable<Throwable>, Publisher<Long>> retryWithDelay(Predicate<Throwable> predicate, int times, long delay, TimeUnit unit) {
        // The counter is created when retryWhen applies this function. It counts every accepted
        // error of that subscription across all retries and is never reset.
        return errors -> {
            AtomicInteger count = new AtomicInteger();
            return errors.flatMap(error -> {
                // The predicate runs first, so a rejected error does not use up a retry. Example
                // with times 2: errors one and two each start a timer, and the timer's emission
                // makes retryWhen resubscribe; error three passes through and ends the stream.
                // With times 0 there is no retry.
                if ((predicate == null || predicate.test(error)) && count.incrementAndGet() <= times) {
                    return Flowable.timer(delay, unit);
                }
                return Flowable.error(error);
            });
        };
    }

    /** For retryWhen: retries {@code delay} apart for as long as the predicate accepts the error. */
    public static Function<Flowable<Throwable>, Publisher<Long>> retryWhen(Predicate<Throwable> predicate, long delay, TimeUnit unit) {
        // With Integer.MAX_VALUE the limit is out of reach; even past it, the counter wraps to a
        // negative number that is still within the limit.
        return retryWithDelay(predicate, Integer.MAX_VALUE, delay, unit);
    }

    /** For retryWhen: retries {@code delay} apart while the predicate (null: any error) accepts the error. */
    public static Function<Flowable<Throwable>, Publisher<Long>> retryDelay(Predicate<Throwable> predicate, long delay, TimeUnit unit) {
        // Builds the same handler as retryWhen; a null predicate retries every error without end.
        return retryWithDelay(predicate, Integer.MAX_VALUE, delay, unit);
    }

    /** Runs the action on the main thread after the delay. */
    public static Disposable timer(long delay, TimeUnit unit, Action action) {
        // Observable.timer waits on the computation scheduler before the hop to the main thread.
        // Disposing the result before the delay stops the action, and an exception the action
        // throws is only printed.
        return Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.run(), Throwable::printStackTrace);
    }

    /**
     * Emits {@code count} numbers 0, 1, 2 ... on the main thread, the first after
     * {@code initialDelay} and the next {@code period} apart, then completes.
     */
    public static Disposable intervalRange(long initialDelay, long period, long count, TimeUnit unit, Consumer<Long> onNext, Action onComplete) {
        // Example: initialDelay 0, period 1 s, count 3 emits 0 at once, 1 after one second and 2
        // after two seconds, then runs onComplete.
        return Observable.intervalRange(0, count, initialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Throwable::printStackTrace, onComplete);
    }
}
