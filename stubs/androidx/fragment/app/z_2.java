// Stand-in for the Google Mobile Ads AdLoadCallback (renamed into androidx.fragment.app as z_2): a is
// the failure callback.
package androidx.fragment.app;

import f3.i_2;

public abstract class z_2 {
    public void a(i_2 error) {
    }
}
