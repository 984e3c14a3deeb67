package com.security.aviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.App_lock.App_lock_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class A2ShotsTmp {
    void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth() > 0 ? v.getWidth() : 822, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight() > 0 ? v.getHeight() : 1782, View.MeasureSpec.EXACTLY));
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File("/tmp/a2/" + name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostTestSupport.resetFlags();
        HostTestSupport.onboarded();
        HostTestSupport.storage(new File(app.getCacheDir(), "sdcard"), true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (int i = 0; i < 4; i++) {
            PackageInfo info = new PackageInfo(); info.packageName = "com.example.a" + i; info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName; info.applicationInfo.nonLocalizedLabel = "Example " + i;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Host_Activity host = Robolectric.buildActivity(Host_Activity.class).setup().get();
        HostTestSupport.idle();
        host.findViewById(R.id.app_lock).performClick();
        HostTestSupport.idle();
        View d = host.getWindow().getDecorView();
        for (int id : new int[]{R.id.one, R.id.two, R.id.three, R.id.four}) host.findViewById(id).performClick();
        HostTestSupport.idle();
        shot(d, "1-lock");
        host.findViewById(R.id.done).performClick();
        HostTestSupport.idle();
        shot(d, "2-question");
        host.findViewById(R.id.question_2).performClick();
        HostTestSupport.idle();
        ((android.widget.TextView) host.findViewById(R.id.password_input)).setText("school");
        shot(d, "3-answer");
        host.findViewById(R.id.done_button).performClick();
        HostTestSupport.idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        for (int i = 0; i < 50; i++) { Thread.sleep(10); HostTestSupport.idle(); }
        shot(d, "4-list");
        Intent intent = new Intent(app, App_lock_activity.class).putExtra("package_name", "com.example.a1");
        App_lock_activity lock = Robolectric.buildActivity(App_lock_activity.class, intent).setup().get();
        shot(lock.getWindow().getDecorView(), "5-overlay");
    }
}
