/*
 * Adapts the platform's BroadcastReceiver callback to a DynamicReceiver: the system calls
 * onReceive on this proxy, which passes the context and intent unchanged to owner.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a DynamicReceiver registers: hands each broadcast to that DynamicReceiver.
 */
public final class ProxyBroadcastReceiver extends BroadcastReceiver {
    public final DynamicReceiver owner;

    public ProxyBroadcastReceiver(DynamicReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.onReceive(context, intent);
    }
}
