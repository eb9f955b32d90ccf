/*
 * Lets a Robolectric test wait for work that the app finishes on other threads and posts to the
 * paused main looper. settle sleeps in steps of at most 20 ms and idles the looper after each
 * step, and waitFor repeats settle until a condition holds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for what the app does on OkHttp threads and hands on to the main looper. */
public final class Wait {

    private Wait() {
    }

    /** Idles the main looper until the condition holds, still after a last idle; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle(20);
        }
    }

    /** Sleeps and idles the main looper by turns for this long: for answers that no state tells of. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while idles at least once, even for 0 ms.
        do {
            try {
                Thread.sleep(Math.min(millis, 20));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The condition must hold both before and after an idle, so a task posted by the last change
     * cannot turn it false unseen.
     */
    private static boolean holds(BooleanSupplier condition) {
        if (!condition.getAsBoolean()) {
            return false;
        }
        idle();
        return condition.getAsBoolean();
    }
}
