/*
 * Declares three qk values, each built from a string key and a default: false, a domain list and
 * 200L.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    public static final qk a = qk.d("gads:separate_url_generation:enabled", false);
    public static final qk b = qk.c("gads:google_ad_request_domains", "googleads.g.doubleclick.net;pubads.g.doubleclick.net");
    public static final qk c = qk.a("gads:url_cache:max_size", 200L);
}
