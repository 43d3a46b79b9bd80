/*
 * Shared plumbing for binder client calls. A caller takes a token-stamped parcel from
 * createParcel, writes its arguments, passes it with a transaction code to transactAndRead and
 * reads results from the returned reply.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each call starts a parcel with the interface token and
 * transacts it with the remote side.
 */
public class RemoteProxyBase {
    private final IBinder remote;
    /**
     * Written as the interface token at the head of every parcel that createParcel returns.
     */
    private final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel createParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Transacts, rethrows the remote side's exception and recycles data; the caller recycles the
     * reply it is given.
     */
    public Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // The flags value 0 makes this a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Throws here if the remote side wrote an exception, so any reply that is returned is
            // already positioned past the status header.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // Recycled on failure because the caller never receives this reply. Data is recycled
            // on every path by the finally block.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
