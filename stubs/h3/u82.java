package h3;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's error for bytes that are not a well-formed protocol-buffer message.
 */
public class u82 extends IOException {
    public u82(String message) {
        super(message);
    }
}
