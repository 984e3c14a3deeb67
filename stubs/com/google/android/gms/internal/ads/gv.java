// Stand-in for the Google Mobile Ads RTB adapter interface (renamed gv).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface gv {
    void H3(Object serverData) throws RemoteException;

    void f1(String bidResponse, String adapterConfig, Object request, l4.b_2 context, k11 callback, rt listener)
            throws RemoteException;

    void m4(String bidResponse, String adapterConfig, Object request, l4.b_2 context, k11 callback, rt listener,
            Object nativeOptions) throws RemoteException;
}
