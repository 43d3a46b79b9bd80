/*
 * Binder marshalling helper: writeWrapper stores the wrapper's binder in the parcel so the
 * receiving side can read it back as an IBinder.
 */
package ipc;

import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class ParcelWriter {
    /**
     * Writes the wrapper's binder, or null for a null wrapper.
     */
    public static void writeWrapper(Parcel parcel, ObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
