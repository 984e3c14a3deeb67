/*
 * Binds a loaded native ad into the safe folder's template view and makes the view visible.
 */
package nativead;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.bw;
import com.security.aviro.Safe_Folder.Safe_folder;

/**
 * Shows the loaded native ad in the safe folder's template view.
 */
public final class NativeAdHandler implements t3.b_2.c_2 {
    public final Safe_folder fragment;

    public NativeAdHandler(Safe_folder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(bw nativeAd) {
        TemplateView template = fragment.binding.myTemplate;
        template.setStyles(new q2.a_2());
        template.setNativeAd(nativeAd);
        // Visibility is switched on last, after the styles and the ad are set on the template.
        template.setVisibility(View.VISIBLE);
    }
}
