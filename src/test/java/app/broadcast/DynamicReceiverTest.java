/*
 * Checks that DynamicReceiver keeps its own receiver registered with the application context
 * exactly while enabled is set or listeners is non-empty, and that it holds no receiver otherwise.
 * The test flips those two fields by hand and calls updateRegistration after each change, so
 * registration follows state only at those calls. Broadcasts sent between the steps record which
 * states actually received them.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicReceiverTest {
    private static final String ACTION = "com.brarenor.currentaffairs.SIGNAL";

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    /**
     * The anonymous subclass records the "n" extra of each delivered broadcast, so the received
     * list shows which sends arrived.
     */
    private final DynamicReceiver receiver = new DynamicReceiver(null, new IntentFilter(ACTION), context) {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getStringExtra("n"));
        }
    };

    private void send(String n) {
        context.sendBroadcast(new Intent(ACTION).putExtra("n", n));
        // Broadcasts are queued on the main looper, so idling it delivers this one before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneReceiverIsRegisteredWhileEnabledOrListenedTo() {
        // Nothing is registered yet, so "before" must never reach received.
        send("before");
        receiver.enabled = true;
        receiver.updateRegistration();
        ProxyBroadcastReceiver registered = receiver.receiver;
        send("enabled");

        // A listener keeps the same receiver registered after enabled clears.
        receiver.listeners.add(new Object());
        receiver.updateRegistration();
        receiver.enabled = false;
        receiver.updateRegistration();
        // Clearing enabled while a listener remains keeps the same receiver instance rather than
        // registering it again.
        assertSame(registered, receiver.receiver);
        send("listened");
        // Two reasons to stay registered still give exactly one registration with the context.
        assertEquals(1, shadowOf(context).getRegisteredReceivers().size());

        receiver.listeners.clear();
        receiver.updateRegistration();
        assertNull(receiver.receiver);
        send("after");
        // "after" is missing because the last updateRegistration unregistered the receiver and
        // cleared the field.
        assertEquals(List.of("enabled", "listened"), received);
    }
}
