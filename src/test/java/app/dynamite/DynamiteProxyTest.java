/*
 * Checks that DynamiteLoaderProxy and DynamiteLoaderV2Proxy marshal each call as the remote side
 * expects: interface token, then arguments in order under the method's transaction code. The reply
 * is read back as an exception or an ObjectWrapper. RemoteLoader is a local Binder that stands in
 * for the remote end: it enforces a descriptor, records the code and each argument into calls
 * according to a layout string, then writes either the failure or the reply binder. One
 * RemoteLoader can serve several calls, so calls grows as a flat list that the assertions read in
 * sequence.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class DynamiteProxyTest {
    /**
     * The two descriptors must match the token each proxy writes, or enforceInterface rejects the
     * call.
     */
    private static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    private static final String V2 = "com.google.android.gms.dynamite.IDynamiteLoaderV2";

    private final IBinder context = new Binder();
    private final IBinder local = new Binder();
    private final IBinder answer = new Binder();
    private final ObjectWrapper contextWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(context);
    private final ObjectWrapper localWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(local);

    /**
     * Plays the remote loader: reads each call's arguments in the given order ("w" wrapper, "s"
     * string, "i" int, "l" long) and answers with a wrapper.
     */
    private final class RemoteLoader extends Binder {
        final List<Object> calls = new ArrayList<>();
        final String descriptor;
        final String layout;
        /**
         * The binder sent back on success; setting it to null tests the proxy's null handling.
         */
        IBinder reply = answer;
        /**
         * When set, every later call answers with this exception instead of a binder.
         */
        RuntimeException failure;

        RemoteLoader(String descriptor, String layout) {
            this.descriptor = descriptor;
            this.layout = layout;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // This throws unless the proxy wrote this descriptor first, so it checks the token as
            // well as the order.
            data.enforceInterface(descriptor);
            calls.add(code);
            for (char field : layout.toCharArray()) {
                // A wrapper is read as its binder, so a null wrapper shows up as null. A boolean
                // written as an int shows up as 1 or 0, which is why true appears as 1 below.
                calls.add(field == 'w' ? data.readStrongBinder() : field == 's' ? data.readString()
                        : field == 'i' ? (Object) data.readInt() : (Object) data.readLong());
            }
            if (failure != null) {
                // Uses the Parcel exception format, which the proxy's reply reading turns back
                // into a thrown exception.
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                reply.writeStrongBinder(this.reply);
            }
            return true;
        }
    }

    @Test
    public void loaderCallsWriteTheirArgumentsUnderTheirCodes() throws Exception {
        RemoteLoader remote = new RemoteLoader(V1, "wsil");
        DynamiteLoaderProxy loader = new DynamiteLoaderProxy(remote);
        assertSame(answer, loader.loadModuleWithFlag(contextWrapper, "module", true, 42L).asBinder());
        // Trace: code 7, then the context binder, "module", true as 1, and 42L, in that order.
        assertEquals(Arrays.asList(7, context, "module", 1, 42L), remote.calls);

        remote = new RemoteLoader(V1, "wsi");
        loader = new DynamiteLoaderProxy(remote);
        assertSame(answer, loader.createModuleContext(contextWrapper, "module", 3).asBinder());
        assertSame(answer, loader.getModuleVersion(null, "module", 4).asBinder());
        // Both calls share one recorder. Code 4 with its three arguments comes first, then code 2,
        // whose null wrapper arrives as a null binder.
        assertEquals(Arrays.asList(4, context, "module", 3, 2, null, "module", 4), remote.calls);

        remote = new RemoteLoader(V1, "wsiw");
        loader = new DynamiteLoaderProxy(remote);
        assertSame(answer, loader.createModuleContextWithLocal(contextWrapper, "module", 5, localWrapper).asBinder());
        assertEquals(Arrays.asList(8, context, "module", 5, local), remote.calls);
    }

    @Test
    public void loaderV2CallsWriteTheirArgumentsUnderTheirCodes() throws Exception {
        RemoteLoader remote = new RemoteLoader(V2, "wsiw");
        DynamiteLoaderV2Proxy loader = new DynamiteLoaderV2Proxy(remote);
        assertSame(answer, loader.createModuleContextV2(contextWrapper, "module", 1, localWrapper).asBinder());
        assertSame(answer, loader.getModuleVersionV2(contextWrapper, "module", 2, null).asBinder());
        // The V2 calls use codes 3 and 2 with a trailing wrapper. A null local wrapper is sent as
        // a null binder, not skipped.
        assertEquals(Arrays.asList(3, context, "module", 1, local, 2, context, "module", 2, null), remote.calls);
    }

    @Test
    public void aNullAnswerIsNoWrapperAndARemoteExceptionIsRethrown() throws Exception {
        RemoteLoader remote = new RemoteLoader(V2, "wsiw");
        DynamiteLoaderV2Proxy loader = new DynamiteLoaderV2Proxy(remote);
        remote.reply = null;
        // A null reply binder comes back as a null ObjectWrapper rather than a wrapper around
        // null.
        assertNull(loader.createModuleContextV2(contextWrapper, "module", 1, null));
        remote.failure = new IllegalStateException("no module");
        // The exception written by the remote side is rethrown with its own type from the proxy
        // call.
        assertThrows(IllegalStateException.class, () -> loader.getModuleVersionV2(contextWrapper, "module", 1, null));
    }
}
