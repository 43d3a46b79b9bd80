package app.util;

import h3.dy1;
import h3.w90;
import h3.x90;

public final class CallbackAdapter implements ResultCallback, dy1 {
    public final Object failureCallback;
    public final Object successCallback;

    /**
     * The success handler comes first and the failure handler second; each is cast to its
     * interface only when a result or error arrives.
     */
    public CallbackAdapter(Object obj, Object obj2) {
        this.successCallback = obj;
        this.failureCallback = obj2;
    }

    /**
     * Forwards a result to the success handler. If the object passed as the first constructor
     * argument is not an x90, the cast fails only at this point.
     */
    @Override
    public void c(Object obj) {
        ((x90) this.successCallback).b_4(obj);
    }

    /**
     * The Throwable is not passed on; the failure handler is only notified that something failed.
     */
    @Override
    public void e(Throwable th) {
        ((w90) this.failureCallback).zza();
    }
}
