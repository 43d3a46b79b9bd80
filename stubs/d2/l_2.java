package d2;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initialiser. The ad service is not here, so there is nothing to start.
 */
public class l_2 {
    public static void a(Context context) {
    }
}
