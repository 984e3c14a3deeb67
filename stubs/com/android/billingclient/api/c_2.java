// Stand-in for Play Billing's BillingResult (renamed c_2): a response code and its debug message.
package com.android.billingclient.api;

public final class c_2 {
    public int a;
    public String b = "";

    public c_2() {
    }

    c_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
