package h3;

/**
 * Stand-in for the ad SDK's failure handler.
 */
public interface w90 {
    void zza();
}
