/*
 * Static UI and device helpers for activities and fragments. They keep no state of their own
 * beyond writing AppFlags.clipboardCleared. They cover requesting a native ad, navigating through
 * Host_Activity, a custom toast and a snackbar, clipboard clearing, checks on animation settings,
 * storage access and usage-stats access, and a relative-time formatter. Each method reads what it
 * needs from the passed Context or View, so they can be called in any order.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;

import listeners.ViewClickListener;
import app.scheduling.NativeAdLoadedListener;
import app.ui.handlers.AppFlags;

import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;

import f3.c_2;
import f3.d_2;
import f3.e_2;
import f3.i_2;
import f3.r_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import m3.p3_2;

public final class AppUtils {

    /**
     * Builds an ad loader with the native_recycler string resource, a NativeAdLoadedListener that
     * writes into value, and a failure callback that sets it to null, then sends one request. The
     * one-element array lets both callbacks write the result. The method returns whatever value[0]
     * holds once adLoader.a returns.
     */
    public static t3.b_2 loadNativeAd (tb Ad, Context ctx) {
        t3.b_2[] value = new t3.b_2[1];
        d_2.a_2 builder =
                new d_2.a_2 ( ctx, ctx.getString ( R.string.native_recycler ) );
        builder.b ( new NativeAdLoadedListener ( value, Ad ) );
        builder
                .c ( new c_2 () {
                    @Override
                    public void b (i_2 adError) {
                        value[0] = null;
                    }
                } );
        r_2.a_2 builder1 = new r_2.a_2 ();
        builder1.a = true;

        r_2 mediaOptions = new r_2 ( builder1 );

        // A RemoteException while setting these options is only logged; the loader is still built
        // and the request still sent.
        try {
            builder.b.P2 ( new em ( 4, false, -1, false, 1,
                    new p3_2 ( mediaOptions ),
                    false, 0, 0, false ) );
        } catch (RemoteException e) {
            o20.h ( "Failed to specify native ad options", e );
        }
        d_2 adLoader = builder.a ();
        e_2.a_2 requestBuilder = new e_2.a_2 ();
        adLoader.a ( new e_2 ( requestBuilder ) );
        return value[0];
    }

    /**
     * The activity must be a Host_Activity, or the cast throws ClassCastException.
     */
    public static void setHostGraph (NavDirections directions, FragmentActivity fragment) {
        ((Host_Activity) fragment).navigate ( directions );
    }

    /**
     * Inflates custom_toast with no parent, puts str into its app_name child, and shows it at the
     * bottom as the toast's view. A missing app_name child throws NullPointerException naming the
     * resource. The layout root must be a MaterialCardView, or the cast throws.
     */
    public static void showToast (Activity ctx, boolean lengthLong, String str) {
        final View cardView = ctx.getLayoutInflater ().inflate ( R.layout.custom_toast, null, false );
        final TextView text = ViewBindings.findChildViewById(cardView, R.id.app_name );
        if (text == null) {
            String resourceName = cardView.getResources ().getResourceName ( R.id.app_name );
            throw new NullPointerException ( "Missing required view with ID: ".concat ( resourceName ) );
        }
        final MaterialCardView card = (MaterialCardView) cardView;
        text.setText ( str );
        final Toast toast = new Toast ( ctx );
        toast.setGravity ( Gravity.BOTTOM, 0, 0 );
        // Short is the default duration; lengthLong raises it to long.
        toast.setDuration ( Toast.LENGTH_SHORT );
        if (lengthLong) {
            toast.setDuration ( Toast.LENGTH_LONG );
        }
        toast.setView ( card );
        toast.show ();
    }

    public static void showSnackbar (View view, String message) {
        com.google.android.material.snackbar.Snackbar snackbar =
                com.google.android.material.snackbar.Snackbar
                        .make ( view, message, Snackbar.LENGTH_SHORT );
        snackbar.show ();
    }

    public static void bindToolbarNavigation (MaterialToolbar t, View v) {
        t.setNavigationOnClickListener ( new ViewClickListener ( 2, v ) );
    }

    /**
     * On API 28 and later the primary clip is cleared directly; earlier versions overwrite it with
     * a new plain-text clip. AppFlags.clipboardCleared is set only after either path succeeds. A
     * NullPointerException, for example from a null clipboard service, shows a short toast and
     * returns false.
     */
    public static boolean clearClipboard (FragmentActivity ctx) {
        try {
            final android.content.ClipboardManager cb =
                    (android.content.ClipboardManager)
                            ctx.getSystemService ( Context.CLIPBOARD_SERVICE );
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                cb.clearPrimaryClip ();
            } else {
                android.content.ClipboardManager clipboard =
                        (ClipboardManager) ctx
                                .getSystemService ( Context.CLIPBOARD_SERVICE );
                android.content.ClipData clip =
                        android.content.ClipData.newPlainText (
                                "", "" );
                clipboard.setPrimaryClip ( clip );
            }
            AppFlags.clipboardCleared = true;
            return true;
        } catch (NullPointerException e) {
            Toast.makeText ( ctx, "Failed to clear clipboard", Toast.LENGTH_SHORT ).show ();
        }
        return false;
    }

    /**
     * True only when the animator, transition and window animation scales are all nonzero. An
     * absent setting reads as the 0.0f default and so counts as disabled.
     */
    public static boolean isAnimationsEnabled (Context ctx) {
        final float durationS = Settings.Global.getFloat (
                ctx.getContentResolver (),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f );

        final boolean enabledA = durationS != 0.0f;

        final float durationT = Settings.Global.getFloat (
                ctx.getContentResolver (),
                Settings.Global.TRANSITION_ANIMATION_SCALE, 0.0f );
        final boolean enabledB = durationT != 0.0f;

        final float durationW = Settings.Global.getFloat (
                ctx.getContentResolver (),
                Settings.Global.WINDOW_ANIMATION_SCALE, 0.0f );
        final boolean enabledC = durationW != 0.0f;

        return enabledA && enabledB && enabledC;
    }

    /**
     * Parses time as yyyyMMddHHmmss in the default time zone and buckets the elapsed time.
     * Anything under 60 seconds, including future times, gives "1 minute ago". Other examples: 90
     * minutes gives "1 hours ago", 3 days gives "3 Days ago", 10 days gives "1 Week ago" and 45
     * days gives "1 Months ago". Null, empty or unparseable input returns an empty string.
     */
    public static String timeAgo (String time) {

        if (time != null && !time.isEmpty ()) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat (
                        "yyyyMMddHHmmss" );
                final Date date = fmt.parse ( time );
                final Date now = new Date ();
                final long seconds =
                        TimeUnit.MILLISECONDS.toSeconds ( now.getTime () - date.getTime () );
                final long minutes =
                        TimeUnit.MILLISECONDS.toMinutes ( now.getTime () - date.getTime () );

                final long hours =
                        TimeUnit.MILLISECONDS.toHours ( now.getTime () - date.getTime () );

                final long days =
                        TimeUnit.MILLISECONDS.toDays ( now.getTime () - date.getTime () );

                if (seconds < 60) {
                    return "1 minute ago";
                } else if (minutes < 60) {

                    return String.valueOf ( minutes + " minutes ago" );
                } else if (hours < 24) {

                    return String.valueOf ( hours + " hours ago" );
                } else if (days >= 7) {
                    // Years divide by 360 and months by 30, so 360 days is still "12 Months ago"
                    // and 400 days becomes "1 Years ago".
                    if (days > 360) {

                        return String.valueOf ( days / 360 + " Years ago" );
                    } else if (days > 30) {

                        return String.valueOf ( days / 30 + " Months ago" );
                    } else {

                        return String.valueOf ( days / 7 + " Week ago" );
                    }
                } else {

                    return String.valueOf ( days + " Days ago" );
                }
            } catch (Exception j) {

                j.printStackTrace ();
            }
        }
        return "";
    }

    /**
     * API 30 and later need all-files access. Earlier versions check the WRITE_EXTERNAL_STORAGE
     * runtime permission instead.
     */
    public static boolean hasStorageAccess (Context ctx) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager ();
        } else {
            int readPermission =
                    ContextCompat.checkSelfPermission (
                            ctx,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE );
            return readPermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Reads the usage-stats app-op for this app's uid and package. MODE_DEFAULT falls back to
     * checking the PACKAGE_USAGE_STATS permission. Any other mode counts as granted only when it
     * is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED give false.
     */
    public static boolean hasUsageStatsAccess (Context context) {
        AppOpsManager appOps = (AppOpsManager)
                context.getApplicationContext ()
                        .getSystemService ( Context.APP_OPS_SERVICE );
        int mode = appOps.checkOpNoThrow ( "android:get_usage_stats",
                Process.myUid (), context.getApplicationContext ().getPackageName () );
        boolean granted;
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = (context.getApplicationContext ().checkCallingOrSelfPermission (
                    Manifest.permission.PACKAGE_USAGE_STATS ) == PackageManager.PERMISSION_GRANTED);
        } else {
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        }
        return granted;
    }
}
