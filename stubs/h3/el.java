package h3;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's offline-signal message: E checks with protobuf that the bytes are a
 * well-formed message and keeps them, throwing InvalidProtocolBufferException when they are not.
 */
public class el {
    public final byte[] bytes;

    private el(byte[] bytes) {
        this.bytes = bytes;
    }

    public static el E(byte[] data) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            input.skipMessage();
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        // An end-group tag with no group open stops skipMessage early.
        input.checkLastTagWas(0);
        return new el(data);
    }
}
