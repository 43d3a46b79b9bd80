/*
 * Home screen that routes the user to the content screens: five cards each start one activity, a
 * button opens the website in another app, a side drawer opens About_us or Privacy_Policy, and the
 * toolbar offers sharing. Back closes the open drawer first; otherwise it follows backPressState,
 * with 0 showing a warning and scheduling two timer tasks, and 1 closing the app. Those tasks run
 * on the Timer's thread and post MainActivityShowRunnable and MainActivityHideRunnable to the UI
 * thread. onDestroy cancels the timer, ending its thread with the activity.
 */
package com.brarenor.currentaffairs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import app.ui.listeners.MainActivityHideRunnable;
import app.ui.listeners.MainActivityShowRunnable;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {


    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public MaterialToolbar toolbar;
    /**
     * One Timer thread serves every back press; once onDestroy cancels it, scheduling more tasks
     * throws IllegalStateException.
     */
    public final Timer timer = new Timer();
    /**
     * Read in onBackPressed: 0 takes the warning path, 1 exits, and any other value does neither.
     * It starts at 0 and this class only reads it.
     */
    public double backPressState = 0;
    public String shareText =
            "Best App for Daily Current Affairs, One Liner Current Affairs and Current Affairs Quiz. " +
                    "Click Here to Download - https://play.google.com/store/apps/details?id=com.example.dailynews";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Button vist_website = findViewById(R.id.website);
        // The button and all five cards share onClick, which tells them apart by view id.
        vist_website.setOnClickListener(this);

        final CardView card1 = findViewById(R.id.card1);
        final CardView card2 = findViewById(R.id.card2);
        final CardView card3 = findViewById(R.id.card3);
        final CardView card4 = findViewById(R.id.card4);
        final CardView card5 = findViewById(R.id.card5);

        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);

        MobileAds.initialize(MainActivity.this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);

        // Puts the drawer panel on top of its siblings so it is drawn above them and gets touches
        // first.
        navigationView.bringToFront();
        // Links the drawer to the toolbar's navigation icon; the two strings are the accessibility
        // descriptions for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer);
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(toggle);
        // Makes the icon match the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(MainActivity.this);

        toolbar.setOnMenuItemClickListener(MainActivity.this);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Ends the timer's thread, which would otherwise outlive this activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, the press only closes it and the exit logic does not run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            if (backPressState == 0) {
                Toast.makeText(getApplicationContext(), "Press Back Again to Exit", Toast.LENGTH_SHORT).show();
                // Timer runs tasks on its own background thread, so each task posts its runnable
                // through runOnUiThread.
                TimerTask show_press_again = new MainActivityDelayedShow(MainActivity.this) {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new MainActivityShowRunnable(this));
                    }
                };
                // Posted almost at once, 1 ms after the press; the hide task follows 2500 ms after
                // the press, bounding a 2.5-second window.
                timer.schedule(show_press_again, 1L);
                TimerTask hide_press_again = new MainActivityDelayedHide(MainActivity.this) {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new MainActivityHideRunnable(this));
                    }
                };
                timer.schedule(hide_press_again, 2500L);
            }

            // finishAffinity closes every activity in this task, then System.exit(0) ends the
            // process.
            if (backPressState == 1) {
                finishAffinity();
                System.exit(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // A view with any other id matches no case, and nothing starts.
        switch (v.getId()) {
            case R.id.card1:
                i = new Intent(this, Quiz_English.class);
                startActivity(i);
                break;
            case R.id.card2:
                i = new Intent(this, Quiz_Hindi.class);
                startActivity(i);
                break;
            case R.id.card3:
                i = new Intent(this, CA_English.class);
                startActivity(i);
                break;
            case R.id.card4:
                i = new Intent(this, CA_Hindi.class);
                startActivity(i);
                break;
            case R.id.card5:
                i = new Intent(this, Daily_One_Liner.class);
                startActivity(i);
                break;
            case R.id.website:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.learninghub.example"));
                startActivity(i);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.share) {
            Intent share_text = new Intent(Intent.ACTION_SEND);
            share_text.setType("text/plain");
            share_text.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(share_text, "Share using"));
            Toast.makeText(getApplicationContext(), "Share this App", Toast.LENGTH_SHORT).show();

        }

        // False for the share item and for any other id, so the click is left as not consumed.
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer opens the About_us and Privacy_Policy screens, then closes.
        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About_us.class));
        } else if (item.getItemId() == R.id.privacy_policy) {
            startActivity(new Intent(this, Privacy_Policy.class));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true makes the NavigationView show the tapped item as selected.
        return true;
    }
}
