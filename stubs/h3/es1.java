package h3;

/**
 * Stand-in for the ad SDK's signal-service response; i is its status code.
 */
public class es1 {
    public int i;
}
