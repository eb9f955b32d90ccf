/*
 * Runs the Launch test through JUnitCore from main, so a Robolectric run can be started as a plain
 * program and ends with exit code 0 or 1. Launch starts the splash activity with the BackendRule
 * server, runs pending main-looper work, draws the window into a bitmap, draws any showing dialog
 * over it and writes the result as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.prisavia.location.module.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.BackendRule;

/**
 * README's start command: runs {@link Launch} (the backend stand-in, then the launcher activity under Robolectric)
 * and saves the screen it reaches as a PNG, target/start/screen.png. Not in the test suite (no surefire pattern
 * matches it): README's "Run" gives the exec:java command.
 */
public final class StartApp {

    /**
     * A relative path, so the file lands under the working directory.
     */
    static final File png = new File("target/start/screen.png");

    public static void main(String[] args) {
        // Set before the run so it is in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Launch.class);
        // Failures are printed in full, as JUnitCore itself reports nothing here.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "screen saved to " + png.getAbsolutePath() : "start failed");
        // A non-zero exit code marks a failed start for the calling command.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw() render real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        @Rule public final BackendRule backend = new BackendRule();

        @Test
        public void launch() throws Exception {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs pending main-looper work so the capture shows the screen the launch reached,
            // not its first frame.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) { // a dialog has its own window over the activity's
                // The activity's drawing is covered with this colour before the dialog goes on top
                // of it.
                canvas.drawColor(0x99000000);
                View dialogView = dialog.getWindow().getDecorView();
                int[] at = new int[2];
                // The dialog's decor view is drawn at its on-screen offset, so it lands where the
                // dialog sits over the activity.
                dialogView.getLocationOnScreen(at);
                canvas.translate(at[0], at[1]);
                dialogView.draw(canvas);
            }
            // Creates the output folders on the first run.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Reports where the server ran and which activity and dialog the capture shows.
            System.out.println("backend stand-in at " + backend.server.getBaseUrl()
                    + ", reached " + activity.getClass().getSimpleName()
                    + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getSimpleName() : ""));
        }
    }
}
