// Stand-in for the Google Mobile Ads request configuration (renamed nd1): d the request, i the
// native options, g the allowed native template ids.
package com.google.android.gms.internal.ads;

import java.util.Collection;

public final class nd1 {
    public final Object d;
    public final Object i;
    public final Collection<String> g;

    public nd1(Object request, Object nativeOptions, Collection<String> allowedTemplates) {
        this.d = request;
        this.i = nativeOptions;
        this.g = allowedTemplates;
    }
}
