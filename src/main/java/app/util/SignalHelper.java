package app.util;

/**
 * The offline-signal helper type that AppUtils implements.
 */
public interface SignalHelper {
}
