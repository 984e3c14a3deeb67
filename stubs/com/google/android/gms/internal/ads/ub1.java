// Stand-in for the Google Mobile Ads listener invocation (renamed ub1): one call on a delegate listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ub1 {
    void e(Object listener) throws RemoteException;
}
