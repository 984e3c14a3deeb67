// Stand-in for Tink's ProtoKeySerialization (renamed yy1): type URL p, serialized key r,
// output prefix type t (1-based enum value) and id requirement u.
package com.google.android.gms.internal.ads;

public final class yy1 implements az1 {
    public final String p;
    public final byte[] r;
    public final int t;
    public final Integer u;

    public yy1(String typeUrl, byte[] value, int outputPrefixType, Integer idRequirement) {
        this.p = typeUrl;
        this.r = value;
        this.t = outputPrefixType;
        this.u = idRequirement;
    }
}
