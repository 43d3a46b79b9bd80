/*
 * Turns a reply parcel's strong binder into an ObjectWrapper.
 */
package app.dynamite;

import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class ParcelWrapperReader
{
    public static ObjectWrapper readWrapper(final Parcel parcel) {
        final ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled only after the binder is read, and it must not be touched
        // afterwards.
        parcel.recycle();
        return asInterface;
    }
}
