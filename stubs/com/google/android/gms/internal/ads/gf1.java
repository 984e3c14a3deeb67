// Stand-in for a Google Mobile Ads internal interface (renamed gf1): a transform of an ad-request value.
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface gf1 {
    Object e_5(Object value) throws JSONException;
}
