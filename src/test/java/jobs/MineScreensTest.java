/*
 * Drives the screens opened from the Mine tab one at a time under Robolectric, each built from its
 * own Intent that carries a URL extra where the screen shows a web page. Since the WebView loads
 * nothing, the tests read the shadow's last loaded URL and call the WebViewClient and
 * WebChromeClient directly, as a page would. They then check what the activity starts, shows or
 * finishes in response. BackendRule supplies the base URL of the local server, so every page a
 * screen is pointed at lives on this machine. Toasts are read through MineTabTest.awaitToast,
 * which waits for one and then clears it.
 */
package jobs;

import static jobs.MineTabTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.prisavia.location.databinding.ActivityUserFeedbackBindingImpl;
import com.prisavia.location.module.about.AboutActivity;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.customerservice.CustomerServiceActivity;
import com.prisavia.location.module.feedback.UserFeedbackActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens the Mine tab opens: feedback, about, the in-app browser, customer service.
 * Robolectric's WebView loads nothing: the tests see the URL it was given and call its clients as a page does.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * A fresh rule for each test; the browser and customer service tests build their page URLs
     * from its server's base URL.
     */
    @Rule
    public final testsupport.BackendRule backend = new testsupport.BackendRule();

    /**
     * Builds the launch intent with the URL under the given key; each screen has its own key, so
     * callers pass BrowserActivity.EXTRA_URL or CustomerServiceActivity.EXTRA_URL.
     */
    private static Intent urlIntent(Class<? extends Activity> screen, String extra, String url) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra(extra, url);
    }

    @Test
    public void feedbackRefusesEmptyTextThenThanks() throws Exception {
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ActivityUserFeedbackBindingImpl binding = (ActivityUserFeedbackBindingImpl) activity.binding;
        // Runs whatever setup posted to the main thread, so the submit listener is in place before
        // the first click.
        ShadowLooper.idleMainLooper();
        // With the edit box empty, submit must show the prompt toast and keep the screen open;
        // only after text is entered does it thank the user and finish.
        binding.submitView.performClick();
        assertEquals("Please describe your problem or suggestion", awaitToast());
        assertFalse(activity.isFinishing());

        binding.feedbackEdit.setText("The map is slow");
        binding.submitView.performClick();
        assertEquals("Thank you for your feedback", awaitToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", activity.binding.tvVersion.getText().toString());
        android.view.View[] links = {activity.binding.privacyPolicy, activity.binding.userAgreement,
                activity.binding.thirdPartyList, activity.binding.officialSite, activity.binding.contactUs};
        // Each of the five links must start the in-app browser; getNextStartedActivity consumes
        // the intent, so each pass sees only the start from its own click.
        for (android.view.View link : links) {
            link.performClick();
            assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void browserLoadsAPageFromThisMachine() {
        String page = backend.server.getBaseUrl() + "share";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                urlIntent(BrowserActivity.class, BrowserActivity.EXTRA_URL, page)).setup().get();
        // The URL from the intent reaches the WebView unchanged, and JavaScript must be on.
        assertEquals(page, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());
        // Acts as the page reporting its title; the activity copies it into the title bar once the
        // main looper has run.
        shadowOf(activity.binding.webView).getWebChromeClient().onReceivedTitle(activity.binding.webView, "Find your friends");
        ShadowLooper.idleMainLooper();
        assertEquals("Find your friends", activity.binding.titleBar.getTitle().toString());
        // The title bar's first child is used as its back control, and clicking it must finish the
        // activity.
        activity.binding.titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A link the user taps in the page. */
    private static WebResourceRequest link(String url) {
        // A main-frame GET with a user gesture and no redirect, the shape of a plain tap on a
        // link, so shouldOverrideUrlLoading sees an ordinary navigation.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void browserHandsOtherSchemesOut() {
        String page = backend.server.getBaseUrl() + "share";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                urlIntent(BrowserActivity.class, BrowserActivity.EXTRA_URL, page)).setup().get();
        WebView web = activity.binding.webView;
        // A mailto link is claimed by the client, which returns true, and is handed to another app
        // as the started intent's data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("mailto:help@example.com")));
        assertEquals("mailto:help@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        // A link back to the local server is also claimed, but it is loaded in this same WebView
        // rather than started elsewhere.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(page + "?next")));
        assertEquals(page + "?next", shadowOf(web).getLastLoadedUrl());

        // Launching the browser with a tel: URL skips the WebView: nothing is loaded, the URL goes
        // out as an intent and the screen finishes.
        activity = Robolectric.buildActivity(BrowserActivity.class,
                urlIntent(BrowserActivity.class, BrowserActivity.EXTRA_URL, "tel:10086")).setup().get();
        assertNull(shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customerServiceChatUploadsChosenFiles() {
        String chat = backend.server.getBaseUrl() + "service";
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class,
                urlIntent(CustomerServiceActivity.class, CustomerServiceActivity.EXTRA_URL, chat)).setup().get();
        // Customer service loads the chat URL and uses a fixed title rather than one reported by
        // the page.
        assertEquals(chat, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("Customer service", activity.binding.titleBar.getTitle().toString());
        WebView web = activity.binding.webView;
        // Like the browser, it hands tel: links to another app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("tel:10086")));
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());

        // A one-element array lets the lambda store the Uris the page callback receives.
        Uri[][] uploaded = new Uri[1][];
        ValueCallback<Uri[]> page = uris -> uploaded[0] = uris;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Returning true means the activity has taken the request and will answer the page
        // callback after the picker's result arrives.
        assertTrue(shadowOf(activity.binding.webView).getWebChromeClient().onShowFileChooser(activity.binding.webView, page, params));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooser.getType());

        // A multiple selection comes back as ClipData rather than getData; both items must reach
        // the page callback in order, so the second Uri is checked at index 1.
        Intent picked = new Intent();
        picked.setClipData(new ClipData("images", new String[] {"image/*"}, new ClipData.Item(Uri.parse("content://media/1"))));
        picked.getClipData().addItem(new ClipData.Item(Uri.parse("content://media/2")));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertEquals(2, uploaded[0].length);
        assertEquals("content://media/2", uploaded[0][1].toString());
    }
}
