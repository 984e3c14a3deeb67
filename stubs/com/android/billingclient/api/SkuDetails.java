// Stand-in for Play Billing's SkuDetails: the app only names the type.
package com.android.billingclient.api;

public class SkuDetails {
}
