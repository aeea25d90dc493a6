/*
 * Starts the app the way a launcher would and reports what ends up on screen. run reads the
 * package's launch intent and builds the activity it names. It then lets pending work advance past
 * the splash, builds whatever activity the splash started, and prints that activity's decor view
 * through dump. The png variant also renders that view into a PNG file; the two tests differ only
 * in whether run gets a path.
 */
package com.mirilio.smart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host, Robolectric (not part of the normal test run: the name does not end in Test):
 *   mvn -B test -Dtest=LaunchApp#launch
 * The Application comes from the manifest; the LAUNCHER activity (SplashActivity) is launched, the main
 * looper runs past the splash, and the activity it opened is built and printed as a view tree.
 * Where Robolectric's native graphics load (x86_64), -Dtest=LaunchApp#png also writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // A null path skips the bitmap step, so this test needs no native graphics.
        run(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void png() throws Exception {
        // The path is relative to the working directory of the test run, and the NATIVE graphics
        // mode above is what gives draw real pixels to write.
        run("target/launch.png");
    }

    private void run(String png) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launcher activity class is loaded by name from the intent's component, so no splash
        // class is named in the test; asSubclass throws at once if the class is not an Activity.
        Class<? extends Activity> splash = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("=== application " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launching " + splash.getName());
        Activity first = Robolectric.buildActivity(splash, launch).setup().get();
        // The splash must have started its next activity within this idle window, or
        // getNextStartedActivity returns null and next.getComponent() throws.
        AppFlow.idle(Duration.ofSeconds(16));
        Intent next = org.robolectric.Shadows.shadowOf(first).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric only records the started intent, so the follow-up activity is built from it
        // here.
        Activity shown = Robolectric.buildActivity(cls, next).setup().get();
        AppFlow.idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("=== on screen: " + cls.getName());
        System.out.println(dump(root, 0, new StringBuilder()));
        if (png != null) {
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(new File(png))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + png);
        }
    }

    /** class, id, bounds and text of each visible view */
    private static StringBuilder dump(View v, int depth, StringBuilder sb) {
        // Invisible and gone views are skipped together with their whole subtree, so only what
        // could be on screen is listed.
        if (v.getVisibility() != View.VISIBLE) return sb;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry makes the lookup throw, and the raw id is then
                // printed in hex instead.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // Position is window-relative, so a line reads as x,y then width x height, for example
        // [0,24 360x616].
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            // Children go one indent level deeper, and the recursion appends to the same builder,
            // so the whole tree ends up in one string.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
        }
        return sb;
    }
}
