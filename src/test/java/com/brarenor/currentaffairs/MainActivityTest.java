/*
 * Drives MainActivity under Robolectric: the home cards and website button start their screens,
 * the share item opens a chooser, and the navigation drawer opens, closes and starts pages. Back
 * needs two presses within a short window to exit. The static helpers navigationButton and
 * assertShared are reused by the page screen tests. Started activities are popped one at a time
 * from the shadow's queue, so each assertion reads the intent from the action just before it.
 */
package com.brarenor.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setupActivity takes the activity through create, start and resume, so views and menus exist
     * before any test body runs.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** The toolbar's navigation button: its first direct ImageButton child. */
    static View navigationButton(Toolbar toolbar) {
        // The navigation button has no id, so it is found by type among the toolbar's direct
        // children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Checks that the screen started a share chooser with its text and toasted. */
    static void assertShared(Intent chooser, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT; type and text are checked on
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share this App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsToolbarDrawerCardsAndWebsiteButton() {
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.share));
        assertNotNull(activity.navigationView.getMenu().findItem(R.id.privacy_policy));
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};
        String[] labels = {"Quiz English", "Quiz Hindi", "Current Affairs English", "Current Affairs Hindi", "Daily One Liner"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = activity.findViewById(cards[i]);
            assertEquals(labels[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        assertEquals("Visit Website", ((TextView) activity.findViewById(R.id.website)).getText().toString());
    }

    @Test
    public void cardsOpenTheirScreens() {
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};
        Class<?>[] screens = {Quiz_English.class, Quiz_Hindi.class, CA_English.class, CA_Hindi.class, Daily_One_Liner.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity pops the queue, so each card's click is matched only to its
            // own start.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void websiteButtonViewsTheSite() {
        activity.findViewById(R.id.website).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.learninghub.example", intent.getDataString());
    }

    @Test
    public void shareItemStartsChooserAndToasts() {
        activity.toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertShared(shadowOf(activity).getNextStartedActivity(), activity.shareText);
    }

    /** Plays the drawer's slide animation frame by frame (Robolectric draws no frames itself). */
    private void settleDrawer() {
        // 60 idles of 16 ms give about a second of animation time, enough for the drawer to finish
        // sliding.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's slide one step for the time just idled; without
            // it the drawer would stay mid-animation.
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromToggleStartsPagesAndClosesOnBack() {
        navigationButton(activity.toolbar).performClick();
        settleDrawer();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Back closes the open drawer, and nothing else happens.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // No toast shows that back took the drawer branch rather than the exit-prompt branch.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Opening without animation leaves the drawer fully open before the menu actions run.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(About_us.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.navigationView.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        assertEquals(Privacy_Policy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settleDrawer();
        // Choosing an item also closes the drawer once its slide has played.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Lets the first back's timer tasks post their runnables, then runs them. */
    private static void waitAndIdle(long millis) throws InterruptedException {
        // A real sleep is needed because the timer tasks run on their own thread and only post to
        // the main looper; the idle then runs what they posted.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondBackWithinWindowExits() throws Exception {
        activity.onBackPressed();
        assertEquals("Press Back Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 200 ms keeps the second back well inside the window.
        waitAndIdle(200);

        SecurityManager previous = System.getSecurityManager();
        // checkExit throws so that System.exit(0) cannot end the test JVM. checkPermission allows
        // everything else, including restoring the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            fail("the second back did not exit");
        } catch (SecurityException e) {
            // The message shows the activity asked to exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // finish ran before System.exit threw, so the activity is already finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstBackIsForgottenAfterTheWindow() throws Exception {
        activity.onBackPressed();
        // 2800 ms is past the window, so the first press has been forgotten by the time of the
        // second.
        waitAndIdle(2800);
        // Resetting toasts makes the next assertion see a toast from the second press, not the one
        // left over from the first.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Press Back Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
