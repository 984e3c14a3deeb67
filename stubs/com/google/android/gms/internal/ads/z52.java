// Stand-in for protobuf's ExtensionRegistryLite (renamed z52): c is the empty registry.
package com.google.android.gms.internal.ads;

public final class z52 {
    public static final z52 c = new z52();
}
