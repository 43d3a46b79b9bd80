package b2;

/**
 * Stand-in for an ad SDK listener type that AppUtils' constructor takes; nothing is called on it.
 */
public interface d_2 {
}
