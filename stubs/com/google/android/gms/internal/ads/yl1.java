// Stand-in for kotlinx.coroutines' CompletionHandlerException (renamed yl1).
package com.google.android.gms.internal.ads;

public class yl1 extends RuntimeException {
    public yl1(String message, Throwable cause) {
        super(message, cause);
    }
}
