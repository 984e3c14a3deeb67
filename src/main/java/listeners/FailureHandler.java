/*
 * Reacts to a failed task by sending the user to the app's store listing for its own package name,
 * then records the app as rated. The target must be a Home, since kind is never checked.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.security.aviro.Home;
import com.security.aviro.R;

import tasks.OnFailureListener;

/**
 * kind 3 expects Home: the in-app review failed (no usable Play Store), so the app's store page is
 * opened instead, the market URL first and the web store URL when nothing handles it.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        Home home = (Home) target;
        String packageName = home.requireActivity().getPackageName();
        try {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.market_url) + packageName)));
        } catch (ActivityNotFoundException e) {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.play_store_url) + packageName)));
        }
        // Reached only after one of the two startActivity calls returned, so is_rated is set
        // without any rating being confirmed.
        home.prefs.edit().putBoolean("is_rated", true).apply();
    }
}
