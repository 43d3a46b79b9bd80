/*
 * Client-side binder proxy for a module loader interface. Each method packs its arguments into a
 * parcel from the base class, sends them under a fixed transaction code, and turns the reply's
 * binder into an ObjectWrapper through ParcelWrapperReader. The values are written in a fixed
 * order, and the receiving side must read them in that same order, so reordering the writes breaks
 * the call.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;
import ipc.RemoteProxyBase;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderProxy extends RemoteProxyBase
{
    /**
     * Sends transaction code 7. The boolean travels as an int, 1 for true and 0 for false, ahead
     * of the long.
     */
    public final ObjectWrapper loadModuleWithFlag(final ObjectWrapper objectWrapper, final String s, final boolean b, final long n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(b ? 1 : 0);
        parcel.writeLong(n);
        return ParcelWrapperReader.readWrapper(this.transactAndRead(7, parcel));
    }

    /**
     * Binds this proxy to the loader interface descriptor passed to the base class.
     */
    public DynamiteLoaderProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final ObjectWrapper createModuleContext(final ObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        return ParcelWrapperReader.readWrapper(this.transactAndRead(4, parcel));
    }

    /**
     * Works like createModuleContext, but uses code 8 and appends a second wrapper after the int.
     */
    public final ObjectWrapper createModuleContextWithLocal(final ObjectWrapper objectWrapper, final String s, final int n, final ObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelWriter.writeWrapper(parcel, objectWrapper2);
        return ParcelWrapperReader.readWrapper(this.transactAndRead(8, parcel));
    }

    /**
     * Uses code 2 with the same wrapper, string and int layout as createModuleContext.
     */
    public final ObjectWrapper getModuleVersion(final ObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelWriter.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        return ParcelWrapperReader.readWrapper(this.transactAndRead(2, parcel));
    }
}
