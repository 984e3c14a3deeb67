// Stand-in for protobuf's InvalidProtocolBufferException (renamed y62).
package com.google.android.gms.internal.ads;

/**
 * Extends Exception here, while protobuf's extends IOException, so IOException catch blocks would
 * also catch it.
 */
public final class y62 extends Exception {
    public y62(String message) {
        super(message);
    }
}
