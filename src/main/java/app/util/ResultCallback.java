/*
 * A two-way completion callback: c takes a success value and e takes a failure.
 */
package app.util;

/**
 * Receives either a result or a failure.
 */
public interface ResultCallback {
    void c(Object result);

    void e(Throwable failure);
}
