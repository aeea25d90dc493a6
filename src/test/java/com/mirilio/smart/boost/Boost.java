package com.mirilio.smart.boost;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.screen.braviro.BraviRoActivity;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers of the boost area: user apps, taps on list rows, waiting for background tasks. */
final class Boost {
    private Boost() {}

    /** Installs a user app; with a launcher activity when launchable. */
    static void install(String pkg, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/data/app/" + pkg + ".apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF43A047));
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /** Taps the row at pos, as a finger does. */
    static void tap(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 3000);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        AppFlow.idle();
    }

    /** Clicks a view whose listener debounces: the idle lets the next click through. */
    static void click(View v) {
        v.performClick();
        AppFlow.idle();
    }

    /** Lets the main looper and the background tasks run until cond holds (at most 20 s). */
    static void waitFor(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            Assert.assertTrue("timed out", i < 1000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppFlow.idle(Duration.ofMillis(50));
        }
    }

    static BraviRoActivity scanned(BraviRoActivity activity) {
        waitFor(() -> !activity.isScanning);
        AppFlow.idle(Duration.ofSeconds(2));
        return activity;
    }
}
