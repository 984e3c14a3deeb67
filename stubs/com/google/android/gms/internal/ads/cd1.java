// Stand-in for the Google Mobile Ads ad response (renamed cd1): Z the adapter's server data,
// U the bid response, v the adapter config.
package com.google.android.gms.internal.ads;

public final class cd1 {
    public final Object Z;
    public final String U;
    public final Object v;

    public cd1(Object serverData, String bidResponse, Object adapterConfig) {
        this.Z = serverData;
        this.U = bidResponse;
        this.v = adapterConfig;
    }
}
