/*
 * Robolectric helpers that drive a cold start. startApp turns ButterKnife clicks back on, clears
 * each feature manager's listeners, builds the splash, advances the main looper 16 s past it and
 * builds the MainActivity the splash started. follow reads started intents from the activity's
 * shadow, then from the application's, skipping those of other classes. idle and waitFor step the
 * paused main looper, and waitFor also sleeps so background threads can finish.
 */
package com.mirilio.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.splash.SplashActivity;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the app from its start as the launcher does, and follows the screens it opens. */
public final class AppFlow {
    private AppFlow() {}

    /** Starts SplashActivity, lets the main looper run past the splash, and builds the MainActivity it opened. */
    public static MainActivity startApp() {
        enableClicks();
        for (FeatureCategory category : FeatureCategory.values()) { // as a new process: no listeners yet
            category.manager.listeners.clear();
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused looper's clock forward and runs every delayed post due within
        // 16 s, so splash timers fire without real waiting.
        idle(Duration.ofSeconds(16));
        return follow(splash, MainActivity.class);
    }

    /** Takes the next activity that {@code from} (or the application) started, of class {@code cls}, and builds it. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from, cls);
        if (intent == null) throw new AssertionError("no " + cls.getSimpleName() + " was started");
        // setup runs create, start, post-create, resume and visible, so the activity is ready to
        // be used.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next started intent for {@code cls}, from the activity's or the application's queue, or null. */
    public static Intent nextStarted(Activity from, Class<?> cls) {
        Intent i;
        // Intents of other classes are consumed and dropped during the search, so a later call
        // will not see them.
        while (from != null && (i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // Activities started through the application context land in the application's queue,
        // hence the second pass.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /**
     * ButterKnife turns its clicks back on with a runnable posted to the main looper; Robolectric drops
     * that runnable when a test ends, so a click at the end of one test would silence the next test's.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is set with a null instance.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Runs the main looper until {@code done} holds (for work on other threads); fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10,000 ms of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            // Sleeps 20 ms between passes to give other threads time to post their results.
            Thread.sleep(20);
        }
    }
}
