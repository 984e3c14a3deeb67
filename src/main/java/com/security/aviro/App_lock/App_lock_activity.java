/*
 * Shows a full-screen PIN pad in front of a locked app, whose package name arrives in the intent
 * extras. Digit and control buttons route through onClick to enterDigit. enterDigit compares the
 * entered PIN with the one stored under "App_lock_password" once the lengths match, and on a match
 * records the package in AppFlags.unlockedPackage and finishes. The background is a blurred,
 * darkened copy of the wallpaper. While AppFlags.ratingShown is false, a native ad view stays
 * hidden until the builder callback delivers an ad. Back and exit send the user to the home
 * screen, and onStop removes the task whenever the screen leaves view.
 */
package com.security.aviro.App_lock;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.o20;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.poovam.pinedittextfield.SquarePinField;

import f3.r_2;

import m3.g0_2;
import m3.p3_2;

import app.ui.handlers.AppFlags;
import com.google.android.material.color.MaterialColors;
import applock.HideNoticeCallback;
import databinding.ActivityLockScreenBinding;

public class App_lock_activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to null in onDestroy; delayed and asynchronous callbacks check it before touching views.
     */
    public ActivityLockScreenBinding binding;
    public String lockedPackage;
    public ConstraintLayout rootLayout;
    /**
     * False during the one-second error display after a wrong PIN, so taps in that time are
     * ignored.
     */
    public boolean accepting = true;
    /**
     * Mirrors the digits shown in passwordView; backspace and the reset after an error keep the
     * two in step.
     */
    public String enteredPin = "";
    public String savedPassword = "";
    /**
     * Holds the latest object delivered to the builder callback. Its a() is called when a newer
     * one replaces it and in onDestroy.
     */
    public t3.b_2 adLoader;

    @SuppressLint("ResourceType")
    public final void enterDigit(int digit) {
        if (!accepting) return;

        // Input is capped at four digits; a fifth tap only shows a toast.
        if (enteredPin.length() == 4) {
            Toast.makeText(this, "Out Of Limit", Toast.LENGTH_SHORT).show();
            return;
        }

        enteredPin += digit;
        binding.passwordView.append(String.valueOf(digit));

        rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        // The comparison waits until the entered length equals the stored PIN's length. Example:
        // with a saved "1234", the check runs on the fourth digit.
        if (enteredPin.length() == savedPassword.length()) {

            boolean matches = savedPassword.equals(enteredPin);
            // Cleared before branching, so both the success and the failure paths start the next
            // attempt empty.
            enteredPin = "";

            if (matches) {
                // Records the package just unlocked in the shared static AppFlags before closing
                // the lock screen.
                AppFlags.unlockedPackage = lockedPackage;
                finish();
            } else {
                int colorError = MaterialColors.getColor(
                        rootLayout,
                        com.security.aviro.R.attr.colorError
                );

                // Tints the PIN field with the theme's error colour and blocks input until the
                // delayed reset below runs.
                binding.passwordView.setFieldBgColor(colorError);
                accepting = false;

                // After one second the field and the entered PIN are cleared and input is accepted
                // again. The binding check skips this if the activity was destroyed meanwhile.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (binding == null) return;
                    binding.passwordView.setText("");
                    accepting = true;
                    enteredPin = "";
                }, 1000L);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView attaches it below.
        View view = getLayoutInflater().inflate(com.security.aviro.R.layout.actvity_lock_screen, null, false);

        // Each lookup records its id so a missing view can be reported by name
        int id;
        bind:
        {
            id = com.security.aviro.R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(view, id);
            if (adAppIcon == null) break bind;

            id = com.security.aviro.R.id.ad_description;
            MaterialTextView adDescription = ViewBindings.findChildViewById(view, id);
            if (adDescription == null) break bind;

            id = com.security.aviro.R.id.ad_headline;
            MaterialTextView adHeadline = ViewBindings.findChildViewById(view, id);
            if (adHeadline == null) break bind;

            id = com.security.aviro.R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(view, id);
            if (appIcon == null) break bind;

            id = com.security.aviro.R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(view, id);
            if (appName == null) break bind;

            id = com.security.aviro.R.id.backspace;
            ImageView backspace = ViewBindings.findChildViewById(view, id);
            if (backspace == null) break bind;

            id = com.security.aviro.R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break bind;

            id = com.security.aviro.R.id.eight;
            TextView eight = ViewBindings.findChildViewById(view, id);
            if (eight == null) break bind;

            id = com.security.aviro.R.id.exit;
            ImageView exit = ViewBindings.findChildViewById(view, id);
            if (exit == null) break bind;

            id = com.security.aviro.R.id.five;
            TextView five = ViewBindings.findChildViewById(view, id);
            if (five == null) break bind;

            id = com.security.aviro.R.id.four;
            TextView four = ViewBindings.findChildViewById(view, id);
            if (four == null) break bind;

            id = com.security.aviro.R.id.guideline2;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            id = com.security.aviro.R.id.guideline7;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            id = com.security.aviro.R.id.linearLayout;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            id = com.security.aviro.R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, id);
            if (materialButton == null) break bind;

            id = com.security.aviro.R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(view, id);
            if (mediaView == null) break bind;

            id = com.security.aviro.R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(view, id);
            if (nativeAdView == null) break bind;

            id = com.security.aviro.R.id.nine;
            TextView nine = ViewBindings.findChildViewById(view, id);
            if (nine == null) break bind;

            id = com.security.aviro.R.id.one;
            TextView one = ViewBindings.findChildViewById(view, id);
            if (one == null) break bind;

            // Assumes the layout root is a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) view;

            id = com.security.aviro.R.id.password_view;
            SquarePinField passwordView = ViewBindings.findChildViewById(view, id);
            if (passwordView == null) break bind;

            id = com.security.aviro.R.id.relativeLayout;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            id = com.security.aviro.R.id.seven;
            TextView seven = ViewBindings.findChildViewById(view, id);
            if (seven == null) break bind;

            id = com.security.aviro.R.id.six;
            TextView six = ViewBindings.findChildViewById(view, id);
            if (six == null) break bind;

            id = com.security.aviro.R.id.three;
            TextView three = ViewBindings.findChildViewById(view, id);
            if (three == null) break bind;

            id = com.security.aviro.R.id.two;
            TextView two = ViewBindings.findChildViewById(view, id);
            if (two == null) break bind;

            id = com.security.aviro.R.id.zero;
            TextView zero = ViewBindings.findChildViewById(view, id);
            if (zero == null) break bind;

            // The root layout is passed twice: once as the binding root and once as
            // lockScreenLayout, which receives the blurred background at the end of onCreate.
            binding = new ActivityLockScreenBinding(layout, adAppIcon, adDescription, adHeadline,
                    appIcon, appName, backspace, divider, eight, exit, five, four, materialButton,
                    mediaView, nativeAdView, nine, one, layout, passwordView,
                    seven, six, three, two, zero);
            rootLayout = layout;
            setContentView(rootLayout);
        }
        // binding is still null only when a lookup broke out of the block, and id then names the
        // missing view.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Falls back to AppFlags.emptyLabel when the intent has no extras at all.
        lockedPackage = (extras != null && !extras.isEmpty())
                ? extras.getString("package_name")
                : AppFlags.emptyLabel;

        SharedPreferences prefs =
                getSharedPreferences("com.security.aviro_preferences", MODE_PRIVATE);
        savedPassword = prefs.getString("App_lock_password", null);

        // The native ad view starts hidden and is made visible only when the callback below
        // delivers an ad.
        if (!AppFlags.ratingShown) {
            binding.nativeAdView.setVisibility(View.GONE);

            String nativeAd = getString(com.security.aviro.R.string.native_lock_activity);

            f3.d_2.a_2 builder = new f3.d_2.a_2(this, nativeAd);
            builder.b(ad -> {
                // An ad that loads after the lock was closed is destroyed unseen
                if (binding == null) { ad.a(); return; }
                // Any previously held object has its a() called before it is replaced, so only one
                // is kept at a time.
                if (adLoader != null) {
                    adLoader.a();
                }
                adLoader = ad;
                binding.nativeAdView.setVisibility(View.VISIBLE);
            });
            builder.c(new HideNoticeCallback(this));

            r_2.a_2 optionsBuilder = new r_2.a_2();
            optionsBuilder.a = true;
            r_2 adOptions = new r_2(optionsBuilder);
            // If passing these options fails, the error is logged and loading continues with the
            // builder as it is.
            try {
                g0_2 builderDelegate = builder.b;
                p3_2 optionsParcel = new p3_2(adOptions);
                builderDelegate.P2(new em(4, false, -1, false, 1, optionsParcel, false, 0, 0, false));
            } catch (RemoteException e) {
                o20.h("Failed to specify native ad options", e);
            }

            f3.d_2 loader = builder.a();
            f3.e_2 adRequest = new f3.e_2(new f3.e_2.a_2());
            loader.a(adRequest);
        }

        PackageManager pm = getApplicationContext().getPackageManager();
        ApplicationInfo ai = null;

        // If the package is not found, ai stays null. Any exception from the icon or label call
        // below is then caught, and the views keep their layout defaults.
        try {
            ai = pm.getApplicationInfo(lockedPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            binding.appIcon.setImageDrawable(pm.getApplicationIcon(ai));
            binding.appName.setText(pm.getApplicationLabel(ai));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All digit keys, backspace and exit share this activity as their listener, and onClick
        // tells them apart by view id.
        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);
        binding.four.setOnClickListener(this);
        binding.five.setOnClickListener(this);
        binding.six.setOnClickListener(this);
        binding.seven.setOnClickListener(this);
        binding.eight.setOnClickListener(this);
        binding.nine.setOnClickListener(this);
        binding.zero.setOnClickListener(this);
        binding.backspace.setOnClickListener(this);
        binding.exit.setOnClickListener(this);

        Window window = getWindow();
        // Translucent status and navigation bars let the blurred background extend behind the
        // system bars.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        );
        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Blurred, darkened copy of the wallpaper as the lock screen background; without a readable
        // bitmap wallpaper or RenderScript the layout's plain background stays
        try {
        Bitmap bitmapOriginal =
                ((BitmapDrawable) WallpaperManager.getInstance(this).getDrawable()).getBitmap();

        // The image is shrunk before blurring to reduce the work. Example: a 1080x2400 wallpaper
        // becomes 432x960.
        float scale = 0.4f;
        Bitmap bitmap = Bitmap.createScaledBitmap(
                bitmapOriginal,
                Math.round(bitmapOriginal.getWidth() * scale),
                Math.round(bitmapOriginal.getHeight() * scale),
                false
        );

        // Creates an output bitmap the same size as the scaled input for the blur to write into.
        Bitmap output = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(this);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, output);

        // ScriptIntrinsicBlur accepts radii up to 25, so 20.5 is close to its strongest blur.
        theIntrinsic.setRadius(20.5f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // The blur result is copied from the allocation back into the output bitmap before the
        // RenderScript context is destroyed.
        tmpOut.copyTo(output);
        rs.destroy();

        Drawable drawable = new BitmapDrawable(getResources(), output);
        // DARKEN mode combines the transparent_black colour with the blurred image so the PIN pad
        // stays readable on bright wallpapers.
        drawable.setColorFilter(
                androidx.core.content.ContextCompat.getColor(this, com.security.aviro.R.color.transparent_black),
                PorterDuff.Mode.DARKEN
        );

        binding.lockScreenLayout.setBackground(drawable);
        } catch (RuntimeException | LinkageError e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens the home screen instead of returning to the locked app. super is not called,
        // so this method does not finish the activity; onStop then removes the task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.security.aviro.R.id.one -> enterDigit(1);
            case com.security.aviro.R.id.two -> enterDigit(2);
            case com.security.aviro.R.id.three -> enterDigit(3);
            case com.security.aviro.R.id.four -> enterDigit(4);
            case com.security.aviro.R.id.five -> enterDigit(5);
            case com.security.aviro.R.id.six -> enterDigit(6);
            case com.security.aviro.R.id.seven -> enterDigit(7);
            case com.security.aviro.R.id.eight -> enterDigit(8);
            case com.security.aviro.R.id.nine -> enterDigit(9);
            case com.security.aviro.R.id.zero -> enterDigit(0);
            case com.security.aviro.R.id.exit -> onBackPressed();
            case com.security.aviro.R.id.backspace -> {
                // Drops the last digit and redraws the field from enteredPin. Example: "123"
                // becomes "12". Backspace on an empty PIN does nothing.
                if (!enteredPin.isEmpty()) {
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    binding.passwordView.setText(enteredPin);
                }
            }
            default -> { }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        // binding is set to null before the held object is released, so a callback that arrives
        // after this point also takes the early-return path.
        if (adLoader != null) adLoader.a();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Whenever the lock screen leaves view it closes and removes its task, so the next launch
        // always starts with an empty PIN.
        finishAndRemoveTask();
    }
}
