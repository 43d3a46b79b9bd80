/*
 * Keeps one proxy broadcast receiver registered for a fixed intent filter only while the object is
 * enabled or has at least one listener. Callers must call updateRegistration after changing either
 * of those, and subclasses handle each delivered broadcast in onReceive.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import b5.a_2;

import java.util.HashSet;
import java.util.Set;

public abstract class DynamicReceiver {
    public final Set listeners = new HashSet();
    public ProxyBroadcastReceiver receiver = null;
    public volatile boolean enabled = false;
    public final a_2 callback;
    public final IntentFilter filter;
    public final Context context;

    public DynamicReceiver(a_2 listener, IntentFilter intentFilter, Context context) {
        this.callback = listener;
        this.filter = intentFilter;
        Context appContext = context.getApplicationContext();
        // Prefers the application context, so the registration does not hold on to a shorter-lived
        // context that was passed in; it falls back to the given context when that returns null.
        this.context = (appContext != null) ? appContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Registers the receiver while it is needed and unregisters it otherwise.
    public final void updateRegistration() {
        if ((this.enabled || !this.listeners.isEmpty()) && this.receiver == null) {
            this.receiver = new ProxyBroadcastReceiver(this);
            this.context.registerReceiver(this.receiver, this.filter);
        }

        // Both checks run in one call, and the null checks on receiver stop either step from
        // repeating, so calling this twice in a row registers or unregisters at most once.
        if (!this.enabled && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
