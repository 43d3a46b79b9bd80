/*
 * Checks the WebView screens: Quiz_English, Quiz_Hindi, CA_English, CA_Hindi, Daily_One_Liner,
 * About_us and Privacy_Policy. Each screen loads its page URL with the expected settings, shows a
 * loading dialog and optional progress bar, refreshes by pull, and reacts to load errors with a
 * RELOAD and CANCEL dialog. Links off the site go to an outside app, back steps through history,
 * and the toolbar icon closes the screen. checkPage drives the screen's own WebViewClient directly
 * with fake requests and errors. Its steps run in order on one screen, so counters such as reload
 * and goBack invocations accumulate across them.
 */
package com.brarenor.currentaffairs;

import static com.brarenor.currentaffairs.MainActivityTest.assertShared;
import static com.brarenor.currentaffairs.MainActivityTest.navigationButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageScreensTest {

    /** A failed request for the page itself, or for an image or script on it. */
    private static WebResourceRequest request(boolean forMainFrame) {
        // Only isForMainFrame varies; it decides whether the screen treats an error as a failed
        // page or a failed sub-resource.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://news-site.example/"); }
            public boolean isForMainFrame() { return forMainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
    private static final WebResourceRequest REQUEST = request(true);
    private static final WebResourceError ERROR = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    private static <T extends Activity> T start(Class<T> screen) {
        // Dialogs shown by the previous screen in the loop would otherwise still count as the
        // latest.
        ShadowDialog.reset();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The page behaviour that every screen shares: its URL, settings, loading dialog, refresh,
     * load-error dialog, outside links, back and the toolbar's back icon.
     */
    private static void checkPage(Activity activity, String url, String site) {
        WebView webView = activity.findViewById(R.id.webview1);
        ShadowWebView web = shadowOf(webView);
        WebViewClient client = web.getWebViewClient();
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertFalse(webView.getSettings().getDisplayZoomControls());
        assertTrue(webView.getSettings().getUseWideViewPort());
        // Only the prefix is checked, so whatever the screen appends after it may vary.
        assertTrue(webView.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (Android)"));

        // The loading dialog stays up, not cancelable, until a page finishes.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        // Pages with a progress bar show it while a page loads.
        View progress = activity.findViewById(R.id.progress);
        client.onPageStarted(webView, url, null);
        // Screens without a progress view pass these checks through the null case.
        assertTrue(progress == null || progress.getVisibility() == View.VISIBLE);
        client.onPageFinished(webView, url);
        assertFalse(loading.isShowing());
        assertTrue(progress == null || progress.getVisibility() == View.INVISIBLE);

        // Pull to refresh loads the current URL again: here a page reached by going back.
        web.pushEntryToHistory(site + "p/next.html");
        web.pushEntryToHistory(url);
        // Going back leaves the WebView on the next.html entry. The refresh below must reload that
        // current page, not the start URL, and this goBack is the first counted one.
        webView.goBack();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe1);
        swipe.setRefreshing(true);
        // The listener is fetched by reflection and called directly, because SwipeRefreshLayout
        // has no getter for it and a swipe cannot be simulated here.
        refreshListener(swipe).onRefresh();
        assertEquals(site + "p/next.html", web.getLastLoadedUrl());
        client.onPageFinished(webView, url);
        // A finished page stops the refresh spinner.
        assertFalse(swipe.isRefreshing());

        // A failed image or script leaves the page shown, with no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        client.onReceivedError(webView, request(false), ERROR);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A load error of the page itself hides it and offers RELOAD and CANCEL.
        client.onReceivedError(webView, REQUEST, ERROR);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Page not loaded", ((TextView) error.findViewById(R.id.alertTitle)).getText().toString());
        // RELOAD calls reload once. The idle runs the click's work, which is posted to the main
        // looper.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getReloadInvocations());
        client.onReceivedError(webView, REQUEST, ERROR);
        error = (AlertDialog) ShadowDialog.getLatestDialog();
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(error.isShowing());
        // CANCEL closes the dialog without a second reload, so the count stays at 1.
        assertEquals(1, web.getReloadInvocations());
        client.onPageStarted(webView, url, null);
        // The next page start shows the WebView hidden by the error again.
        assertEquals(View.VISIBLE, webView.getVisibility());

        // A page on the site stays; one off it goes to an outside app and the WebView steps back.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // goBack is only expected while the WebView can go back, so this enables the step back
        // after the outside link.
        web.setCanGoBack(true);
        webView.loadUrl("https://elsewhere.example/page");
        client.onPageStarted(webView, "https://elsewhere.example/page", null);
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://elsewhere.example/page", outside.getDataString());
        // Trace: one goBack from the history step above plus one from leaving the outside page
        // gives 2.
        assertEquals(2, web.getGoBackInvocations());

        // Back walks the history, then closes; so does the toolbar's back icon.
        activity.onBackPressed();
        // With history left, back calls goBack (now 3) instead of finishing.
        assertEquals(3, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The finishing flag is cleared so that the toolbar button's finish is seen on its own.
        shadowOf(activity).resetIsFinishing();
        navigationButton(activity.<Toolbar>findViewById(R.id.toolbar)).performClick();
        assertTrue(activity.isFinishing());
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            // "mListener" is the private field SwipeRefreshLayout keeps its listener in; if it is
            // renamed, this throws and the test fails with an AssertionError.
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pageScreensLoadTheirSitesWithAdProgressAndMenu() {
        // Each row gives the screen, the URL it loads first, and the site prefix used for the
        // history entry and for the link that counts as off the site.
        Object[][] pages = {
                {Quiz_English.class, "https://news-site.example/p/current-affairs-quiz-english.html", "https://news-site.example/"},
                {Quiz_Hindi.class, "https://dailynews.example/p/current-affairs-quiz-hindi.html", "https://dailynews.example/"},
                {CA_English.class, "https://news-site.example/p/current-affairs-english.html", "https://news-site.example/"},
                {CA_Hindi.class, "https://dailynews.example/p/current-affairs-hindi.html", "https://dailynews.example/"},
                {Daily_One_Liner.class, "https://dailynews.example/p/daily-one-liner-current-affairs.html", "https://dailynews.example/"},
        };
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) page[0]);
            // The banner ad has already started loading once setup returns.
            assertTrue(((AdView) activity.findViewById(R.id.adview1)).isLoading());
            // FLAG_SECURE blocks screenshots of these screens.
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            WebView webView = activity.findViewById(R.id.webview1);
            // Long-press and haptic feedback are turned off on the WebView.
            assertFalse(webView.isLongClickable());
            assertFalse(webView.isHapticFeedbackEnabled());

            checkMenu(activity);
            checkPage(activity, (String) page[1], (String) page[2]);
        }
    }

    private static void checkMenu(Activity activity) {
        android.view.Menu menu = activity.<Toolbar>findViewById(R.id.toolbar).getMenu();
        menu.performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The page screens expose no share text field, so the text is taken from the sent intent
        // itself, and only its download line is checked.
        assertShared(chooser, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Click Here to Download"));

        // PDF download opens a view intent and toasts at the same time.
        menu.performIdentifierAction(R.id.pdf_download, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Download PDF", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.about, 0);
        assertEquals(About_us.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.contact, 0);
        // Contact opens a mailto intent; the address itself is not checked.
        assertEquals("mailto", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // Both items open https pages; only the scheme is checked.
        for (int item : new int[]{R.id.more_app, R.id.developer}) {
            menu.performIdentifierAction(item, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https", intent.getData().getScheme());
        }
    }

    @Test
    public void aboutAndPrivacyPagesShareAndLoadTheirPages() {
        About_us about = start(About_us.class);
        // About_us exposes toolbar and shareText like MainActivity, so the exact share text can be
        // compared.
        about.toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertShared(shadowOf(about).getNextStartedActivity(), about.shareText);
        checkPage(about, "https://news-site.example/p/about-us_3.html", "https://news-site.example/");
        // start resets the dialogs again, so Privacy_Policy's loading dialog is the latest one
        // when checkPage looks for it.
        checkPage(start(Privacy_Policy.class), "https://news-site.example/p/privacy-policy.html", "https://news-site.example/");
    }
}
