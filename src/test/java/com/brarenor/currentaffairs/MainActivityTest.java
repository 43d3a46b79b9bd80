package com.brarenor.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsToolbarDrawerCardsAndWebsiteButton() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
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
}
