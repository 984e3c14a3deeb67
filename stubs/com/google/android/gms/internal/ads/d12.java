// Stand-in for Tink's AesEaxKey protobuf message (renamed d12), read from its wire form:
// 1 version (varint), 2 params (message: 1 iv size), 3 key value (bytes).
package com.google.android.gms.internal.ads;

public final class d12 {
    private int version;
    private int ivSize;
    private byte[] keyValue = new byte[0];

    public static d12 z(byte[] data, z52 registry) throws y62 {
        d12 key = new d12();
        int[] at = {0};
        while (at[0] < data.length) {
            int tag = varint(data, at);
            if (tag == 8) {
                key.version = varint(data, at);
            } else if (tag == 18 || tag == 26) {
                int length = varint(data, at);
                if (length < 0 || at[0] + length > data.length) {
                    throw new y62("While parsing a protocol message, the input ended unexpectedly.");
                }
                if (tag == 26) {
                    key.keyValue = java.util.Arrays.copyOfRange(data, at[0], at[0] + length);
                } else {
                    int[] inner = {at[0]};
                    while (inner[0] < at[0] + length) {
                        int innerTag = varint(data, inner);
                        int value = varint(data, inner);
                        if (innerTag == 8) {
                            key.ivSize = value;
                        }
                    }
                }
                at[0] += length;
            } else {
                // Any other tag throws here, while protobuf parsing skips unknown well-formed
                // fields and keeps them.
                throw new y62("Protocol message contained an invalid tag.");
            }
        }
        return key;
    }

    private static int varint(byte[] data, int[] at) throws y62 {
        int value = 0;
        // Reads at most five bytes, so a ten-byte varint such as a negative int32 fails here,
        // though protobuf accepts it.
        for (int shift = 0; shift < 35; shift += 7) {
            if (at[0] >= data.length) {
                throw new y62("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[at[0]++];
            value |= (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new y62("CodedInputStream encountered a malformed varint.");
    }

    public final int w() {
        return version;
    }

    /** The key value: l() its size, g() its bytes. */
    public final Bytes B() {
        return new Bytes(keyValue);
    }

    /** The parameters: w() the IV size. */
    public final Params A() {
        return new Params(ivSize);
    }

    public static final class Bytes {
        private final byte[] bytes;

        Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        public int l() {
            return bytes.length;
        }

        public byte[] g() {
            return bytes.clone();
        }
    }

    public static final class Params {
        private final int ivSize;

        Params(int ivSize) {
            this.ivSize = ivSize;
        }

        public int w() {
            return ivSize;
        }
    }
}
