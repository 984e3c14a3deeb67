package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.u1_2;
import androidx.fragment.app.p_2;
import androidx.preference.Preference;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.bw;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Current_Scan;
import com.security.aviro.Settings.Settings_Fragment;
import com.security.aviro.UI.Buy_premium;

import p0.d0_2;
import p0.s0_2;
import p0.t_2;

import app.serverdata.m0_2;

/**
 * Shared callback holder; the captured target decides which of the
 * listener methods below is meaningful for a given instance.
 */
public final class ListenerAdapter implements g_2, x4.f_2, t3.b_2.c_2, Preference.d_2, t_2 {
    /**
     * Each method casts this field to a different type, so a method only works on an instance
     * built with the matching target; any other target throws ClassCastException.
     */
    public final Object target;

    public ListenerAdapter(Object o) {
        this.target = o;
    }

    /**
     * Shows the loaded native ad in the scan screen's template view.
     */
    @Override
    public final void a(bw nativeAd) {
        Current_Scan scan = (Current_Scan) this.target;
        int state = Current_Scan.DEFAULT_STATE;
        scan.getClass();
        try {
            q2.a_2 style = new q2.a_2();
            ((TemplateView) scan.binding.templateView).setStyles(style);
            ((TemplateView) scan.binding.templateView).setNativeAd(nativeAd);
            ((TemplateView) scan.binding.templateView).setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final s0_2 b(View view, s0_2 insets) {
        ((b9.c_2) this.target).getClass();
        int inset = insets.a(7).b;
        throw null;
    }

    /**
     * Opens the app's store page, falling back to the web store URL.
     */
    @Override
    public final void c(Preference preference) {
        p_2 fragment = (Settings_Fragment.SettingsPreferenceFragment) this.target;
        int state = Settings_Fragment.SettingsPreferenceFragment.DEFAULT_STATE;
        fragment.getClass();
        try {
            // The first attempt appends the package name to market_url. If no activity handles
            // that, the catch retries with play_store_url. A failure of that second intent is not
            // caught and propagates to the caller.
            fragment.m0(new Intent("android.intent.action.VIEW",
                    Uri.parse(fragment.f0().getString(R.string.market_url) + fragment.f0().getPackageName())));
        } catch (ActivityNotFoundException e) {
            fragment.m0(new Intent("android.intent.action.VIEW",
                    Uri.parse(Uri.parse(fragment.f0().getString(R.string.play_store_url)) + fragment.f0().getPackageName())));
        }
    }

    @Override
    public final void d(Object obj) {
        m0_2.a_2 callback = (m0_2.a_2) this.target;
        ((v6.a_2) obj).getClass();
        ((app.serverdata.g_2) callback).a(null);
    }

    /**
     * Refreshes the premium screen on the main thread once billing setup succeeded.
     */
    public final void e(com.android.billingclient.api.c_2 billingResult) {
        Buy_premium premium = (Buy_premium) this.target;
        int state = Buy_premium.DEFAULT_STATE;
        premium.getClass();
        // Only a result code of 0 posts the refresh; any other code leaves the screen untouched.
        // The post moves the work onto the main thread, since views must be updated there.
        if (billingResult.a == 0) {
            new Handler(Looper.getMainLooper()).post(new u1_2(2, premium));
        }
    }

    /**
     * Hands content committed by the IME to the view as a clip; returns true when the view consumed it.
     */
    public final boolean f(l_2 content, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = true;
        // Flag 1 asks for read permission on the content URI, so permission is requested before
        // the view sees it. If that request fails, this returns false and the connection falls
        // back to its default handling.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) content.a.b();
            // The caller's bundle is copied rather than modified, and a null bundle becomes an
            // empty one so the content info always has somewhere to go.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        l_2.c_2 impl;
        ClipData data = new ClipData(content.a.a(), new ClipData.Item((impl = content.a).c()));
        p0.c_2.b_2 builder;
        // API 31 and above use a different builder class from older releases; both take the same
        // clip and source.
        if (sdk >= 31) {
            builder = new p0.c_2.a_2(data, 2);
        } else {
            builder = new p0.c_2.c_3(data, 2);
        }
        builder.a(impl.e());
        builder.setExtras(opts);
        // A null result means the view consumed all of the content, which counts as handled; any
        // leftover content returns false.
        if (d0_2.j(view, builder.build()) == null) {
            return handled;
        }
        return false;
    }
}
