// Stand-in for the renamed preferences helper of the decompiled code ("i_2.c"): stores a string value
// under a key with SharedPreferences.Editor.putString and apply().
package androidx.activity;

import android.content.SharedPreferences;

public final class i_2 {

    private i_2() {
    }

    public static void c(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
