/*
 * Binder proxy for a second loader interface. Both of its methods write the same four values in
 * the order wrapper, string, int, wrapper. They differ only in transaction code: 3 to create a
 * module context and 2 to query a version.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;
import ipc.RemoteProxyBase;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderV2Proxy extends RemoteProxyBase
{
    /**
     * Ties the proxy to the V2 interface descriptor.
     */
    public DynamiteLoaderV2Proxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final ObjectWrapper createModuleContextV2(final ObjectWrapper objectWrapper, final String s, final int n, final ObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelWriter.writeWrapper(parcel, objectWrapper2);
        // ParcelWrapperReader reads and recycles the reply, so the reply must not be used after
        // this call.
        return ParcelWrapperReader.readWrapper(this.transactAndRead(3, parcel));
    }

    public final ObjectWrapper getModuleVersionV2(final ObjectWrapper objectWrapper, final String s, final int n, final ObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelWriter.writeWrapper(parcel, objectWrapper2);
        return ParcelWrapperReader.readWrapper(this.transactAndRead(2, parcel));
    }
}
