package h3;

/**
 * Stand-in for the ad SDK's signal-request listener, with the static status that fetchWithTimeout
 * writes.
 */
public class wq1 {
    public static int e;
}
