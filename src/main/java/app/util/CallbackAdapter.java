/*
 * Adapts a pair of untyped callbacks to two callback interfaces: c forwards a result to the
 * success object's b_4, and e calls the failure object's zza without passing on the Throwable.
 * Both fields are cast on every call.
 */
package app.util;

import h3.dy1;
import h3.w90;
import h3.x90;

public final class CallbackAdapter implements ResultCallback, dy1 {
    public final Object failureCallback;
    public final Object successCallback;

    public CallbackAdapter(Object successCallback, Object failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void c(Object result) {
        ((x90) this.successCallback).b_4(result);
    }

    @Override
    public void e(Throwable failure) {
        ((w90) this.failureCallback).zza();
    }
}
