/*
 * Runs SplashActivity through its launch paths: first run with the privacy agreement dialog,
 * agreeing and paging through the guide, and a returning launch that opens MainActivity after a
 * delay. The agreed flag in BuildFlavor and the guide key in PreferenceStore decide which path a
 * launch takes, and the tests set or check both. idle() drains posted work after each click, so
 * dialog and pager changes show before the asserts. assertMainStarts then builds MainActivity from
 * the started intent to show that it opens with pages.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.idle;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.findlocation.assistant.R;
import com.prisavia.location.databinding.FragmentGuideBindingImpl;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.splash.GuideFragment;
import com.prisavia.location.module.splash.SplashActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import config.BuildFlavor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.PreferenceStore;

import testsupport.BackendRule;

/** The agreement on first run, the guide pages, the returning launch. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void agreementOnFirstRunLinksToPagesAndRefuseClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No agreement has been stored yet, so setup shows the dialog.
        assertTrue(splash.agreementDialog.isShowing());

        Spanned text = (Spanned) splash.agreementDialog.binding.contentView.getText();
        // The agreement text carries three clickable spans, and each must open the in-app browser.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        for (ClickableSpan link : links) {
            link.onClick(splash.agreementDialog.binding.contentView);
            Intent opened = shadowOf(splash).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        }

        // Disagreeing once reveals a refuse button instead of closing; only refusing finishes the
        // splash, and the agreed flag stays false.
        splash.agreementDialog.binding.tvDisagree.performClick();
        idle();
        assertEquals(View.VISIBLE, splash.agreementDialog.binding.tvRefuse.getVisibility());
        assertFalse(splash.isFinishing());
        splash.agreementDialog.binding.tvRefuse.performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(BuildFlavor.isPrivacyAgreed());
    }

    @Test
    public void agreeThenThreeGuidePagesThenEnterOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        boolean started = AmapLocationManager.started.getAndSet(true); // agreeing starts the location SDK: not in tests
        // The finally block puts the flag back even if the click throws, so later tests see its
        // previous value.
        try {
            splash.agreementDialog.binding.tvAgree.performClick();
            idle();
        } finally {
            AmapLocationManager.started.set(started);
        }
        assertTrue(BuildFlavor.isPrivacyAgreed());
        assertEquals(3, splash.binding.viewPager.getAdapter().getItemCount());
        // ViewPager2's adapter tags its fragments "f" plus the item id, so "f0" finds the first
        // guide page.
        GuideFragment first = (GuideFragment) splash.getSupportFragmentManager().findFragmentByTag("f0");
        FragmentGuideBindingImpl guidePage = (FragmentGuideBindingImpl) first.binding;
        idle();
        assertEquals(splash.getString(R.string.guide_guard_desc), guidePage.textView.getText().toString());
        assertEquals(R.drawable.icon_guide_guard_content, shadowOf(guidePage.imageView.getDrawable()).getCreatedFromResId());

        // Pages 0 and 1 keep the enter button hidden and advance with next; on the last page,
        // enter appears.
        for (int page = 0; page < 2; page++) {
            assertEquals(page, splash.binding.viewPager.getCurrentItem());
            assertEquals(View.GONE, splash.binding.enterButton.getVisibility());
            splash.binding.nextButton.performClick();
            idle();
        }
        assertEquals(2, splash.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, splash.binding.enterButton.getVisibility());
        splash.binding.enterButton.performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertMainStarts(shadowOf(splash).getNextStartedActivity());
        // The default of true makes a missing key fail: entering must store false so later
        // launches skip the guide.
        assertFalse(PreferenceStore.get().getBoolean(SplashActivity.guideKey, true));
    }

    @Test
    public void returningLaunchOpensMainAfterTwoSeconds() {
        BuildFlavor.setPrivacyAgreed(true);
        // With the agreement given and the guide seen, the launch shows no dialog (agreementDialog
        // stays null) and goes straight to the timed start.
        PreferenceStore.get().putBoolean(SplashActivity.guideKey, false);
        long launched = SystemClock.uptimeMillis(); // drawing the screen moves the clock on: count from the launch
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.agreementDialog);
        // Runs until 1900 ms after launch, measured from the saved clock, so nothing has started
        // yet; 200 ms more passes the two-second mark, and MainActivity must start.
        ShadowLooper.idleMainLooper(launched + 1900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertMainStarts(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Checks that the intent names MainActivity and that launching from it gives a pager with at
     * least one page.
     */
    private static void assertMainStarts(Intent intent) {
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        assertTrue(main.get().binding.viewPager.getAdapter().getItemCount() > 0);
    }
}
