package h3;

/**
 * Stand-in for the ad SDK's success handler.
 */
public interface x90 {
    void b_4(Object result);
}
