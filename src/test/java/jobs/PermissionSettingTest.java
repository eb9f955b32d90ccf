/*
 * Opens PermissionSettingActivity under Robolectric, clicks a row's action and checks for either
 * the granted toast or the settings intent it starts. Granted states are set through Robolectric's
 * shadow application and PowerManager, before opening or between clicks. This lets the same row be
 * seen both ungranted and granted.
 */
package jobs;

import static jobs.MineTabTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.prisavia.location.module.permission.PermissionSettingActivity;
import com.prisavia.location.utils.StepCounterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * PermissionSettingActivity. The location permission has no test: once granted it restarts the AMap location client,
 * which tests do not construct; asking for a missing permission stops at its hidden (empty) name.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private PermissionSettingActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        // Runs posted work so every row's state and listener are set before any click.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void activityRecognitionGranted() throws Exception {
        // The permission is granted before open(), so the row finds it already held when clicked.
        shadowOf(app).grantPermissions(StepCounterUtils.PERMISSION_ACTIVITY_RECOGNITION);
        open();
        activity.binding.stepItem.action.performClick();
        assertEquals("The permission is granted", awaitToast());
    }

    @Test
    public void batteryOptimisation() throws Exception {
        open();
        activity.binding.batteryItem.action.performClick();
        // While not exempt from battery optimisations, the row opens a settings page whose data
        // URI names this package.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());

        // Once the PowerManager shadow reports the exemption, the same click only shows the toast.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        activity.binding.batteryItem.action.performClick();
        assertEquals("The permission is granted", awaitToast());
    }

    @Test
    public void autoStartOpensTheSettingsPage() throws Exception {
        open();
        activity.binding.autoStartItem.action.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The auto-start row is checked only for the settings page it opens for this package.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
