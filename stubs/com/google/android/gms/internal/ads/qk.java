// Stand-in for a Google Mobile Ads flag (renamed qk): a key and its default value.
package com.google.android.gms.internal.ads;

public final class qk {
    public final String a;
    public final Object b;

    private qk(String key, Object defaultValue) {
        this.a = key;
        this.b = defaultValue;
    }

    public static qk a(String key, long defaultValue) {
        return new qk(key, defaultValue);
    }

    public static qk b(String key, int defaultValue) {
        return new qk(key, defaultValue);
    }

    public static qk c(String key, String defaultValue) {
        return new qk(key, defaultValue);
    }

    public static qk d(String key, boolean defaultValue) {
        return new qk(key, defaultValue);
    }
}
