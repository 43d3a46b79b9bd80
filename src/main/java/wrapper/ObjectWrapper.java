/*
 * Wraps a raw binder as an ObjectWrapper so that proxies can pass binders through calls that take
 * or return that interface.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder handed across a remote call, wrapped as an interface.
 */
public interface ObjectWrapper extends IInterface {

    final class ObjectWrapperStub {
        /**
         * Null for null, else a wrapper whose asBinder() is the given binder.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            // The lambda can stand in for the whole interface because asBinder is IInterface's
            // only abstract method; each call wraps anew, so two wraps of one binder are equal
            // only by asBinder().
            return binder == null ? null : () -> binder;
        }
    }
}
