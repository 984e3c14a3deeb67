/*
 * Holds one target object and implements several unrelated callbacks, each casting target to its
 * own type. It shows a loaded native ad on the scan screen, opens the app's store page, forwards
 * null to g_2.a, posts a premium update after a billing acknowledgement, and turns IME-committed
 * content into a ContentInfoCompat for a view. That last path is what ContentCommitConnection
 * calls first, and a false result there sends the commit on to the wrapped connection.
 */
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

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.bw;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Current_Scan;
import com.security.aviro.Settings.Settings_Fragment;
import com.security.aviro.UI.Buy_premium;

import app.serverdata.m0_2;
import androidx.appcompat.widget.u1_2;

/**
 * Shared callback holder; the captured target decides which of the
 * listener methods below is meaningful for a given instance.
 */
public final class ListenerAdapter implements InputConnectionCompat.OnCommitContentListener, x4.f_2, t3.b_2.c_2,
        Preference.OnPreferenceClickListener, OnApplyWindowInsetsListener {
    /**
     * Calling a method whose cast does not fit this object's type throws ClassCastException.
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
        scan.getClass();
        // Any failure while styling or showing the template is printed and swallowed, so the ad
        // callback never throws.
        try {
            q2.a_2 style = new q2.a_2();
            ((TemplateView) scan.binding.myTemplate).setStyles(style);
            ((TemplateView) scan.binding.myTemplate).setNativeAd(nativeAd);
            ((TemplateView) scan.binding.myTemplate).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((b9.c_2) this.target).getClass();
        int inset = insets.getInsets(7).top;
        throw null;
    }

    /**
     * Opens the app's store page, falling back to the web store URL.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = (Settings_Fragment.SettingsHost) this.target;
        fragment.getClass();
        try {
            // Opens market_url followed by the package name; if no activity can handle it, the
            // catch retries with play_store_url followed by the package name.
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(fragment.requireActivity().getString(R.string.market_url) + fragment.requireActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Uri.parse(fragment.requireActivity().getString(R.string.play_store_url)) + fragment.requireActivity().getPackageName())));
        }
        // Always reports the click as handled.
        return true;
    }

    @Override
    public final void d(Object obj) {
        // Ignores the payload and hands null to g_2.a, unlike MultiCallback.d, which passes a
        // string.
        m0_2.a_2 callback = (m0_2.a_2) this.target;
        ((v6.a_2) obj).getClass();
        ((app.serverdata.g_2) callback).a(null);
    }

    /**
     * Once a purchase is acknowledged, turns premium on (u1_2) on the main thread.
     */
    public final void onAcknowledgeResponse(com.android.billingclient.api.c_2 billingResult) {
        Buy_premium premium = (Buy_premium) this.target;
        int state = Buy_premium.DEFAULT_STATE;
        premium.getClass();
        // Only response code 0 posts the work; u1_2 with kind 2 then runs on the main looper.
        if (billingResult.a == 0) {
            new Handler(Looper.getMainLooper()).post(new u1_2(2, premium));
        }
    }

    /**
     * Hands content committed by the IME to the view as a clip; returns true when the view consumed it.
     */
    public final boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = true;
        // Flag 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; the read permission
        // is requested before the view touches the URI, and if that fails, false lets
        // ContentCommitConnection fall back to the wrapped connection.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) content.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copies opts so the caller's Bundle is not changed when the extra is added.
                opts = new Bundle(opts);
            }
            // Stores the unwrapped platform info under this extra so receivers can reach it.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // The builder itself picks the platform class on API 31 and above.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken and true is returned, while any remainder gives false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return handled;
        }
        return false;
    }
}
