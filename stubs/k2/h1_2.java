package k2;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log: writes to android.util.Log.
 */
public class h1_2 {
    public static void f(String message) {
        Log.w("Ads", message);
    }
}
