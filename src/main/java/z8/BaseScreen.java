package z8;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen that sets up the status bar with ImmersionBar when it is shown.
 */
public interface BaseScreen {

    /** Whether the screen sets up the status bar itself. */
    boolean isImmersionEnabled();

    /** Configures the status bar; ImmersionBar.init() follows. */
    void initImmersionBar(@NonNull ImmersionBar immersionBar);
}
