package h3;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the client of Google Play services' signal service. That service does not run here,
 * so the connection fails at once and the empty response is queued for the caller.
 */
public class ar1 {
    public final BlockingQueue<es1> d = new LinkedBlockingQueue<>();
    public final long g;

    public ar1(Context context, int version, int method, String url, String tag, wq1 listener) {
        this.g = System.currentTimeMillis();
        this.d.add(b());
    }

    public static es1 b() {
        return new es1();
    }

    public void c(int code, long startTime, Exception exception) {
        Log.d("SignalClient", "event " + code + " after " + (System.currentTimeMillis() - startTime) + " ms", exception);
    }
}
