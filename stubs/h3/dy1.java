package h3;

/**
 * Stand-in for the ad SDK's future callback: a result, or a failure.
 */
public interface dy1 {
    void c(Object result);

    void e(Throwable failure);
}
