package h3;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the ad SDK's offline-signal message: E walks the protocol-buffer wire format of the
 * bytes and keeps them, throwing u82 when they are not a well-formed message.
 */
public class el {
    public final byte[] bytes;

    private el(byte[] bytes) {
        this.bytes = bytes;
    }

    public static el E(byte[] data) throws u82 {
        int[] position = {0};
        Deque<Long> groups = new ArrayDeque<>();
        while (position[0] < data.length) {
            long tag = readVarint(data, position);
            long field = tag >>> 3;
            if (field == 0) {
                throw new u82("Protocol message contained an invalid tag (zero).");
            }
            switch ((int) (tag & 7)) {
                case 0:
                    readVarint(data, position);
                    break;
                case 1:
                    skip(data, position, 8);
                    break;
                case 2:
                    skip(data, position, readVarint(data, position));
                    break;
                case 3:
                    groups.push(field);
                    break;
                case 4:
                    if (groups.isEmpty() || groups.pop() != field) {
                        throw new u82("Protocol message end-group tag did not match expected tag.");
                    }
                    break;
                case 5:
                    skip(data, position, 4);
                    break;
                default:
                    throw new u82("Protocol message tag had invalid wire type.");
            }
        }
        if (!groups.isEmpty()) {
            throw new u82("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return new el(data);
    }

    private static long readVarint(byte[] data, int[] position) throws u82 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= data.length) {
                throw new u82("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte b = data[position[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new u82("CodedInputStream encountered a malformed varint.");
    }

    private static void skip(byte[] data, int[] position, long length) throws u82 {
        if (length < 0 || length > data.length - position[0]) {
            throw new u82("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        position[0] += (int) length;
    }
}
