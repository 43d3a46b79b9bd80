package b5;

/**
 * Stand-in for the ad SDK's callback type that DynamicReceiver takes; nothing is called on it.
 */
public interface a_2 {
}
