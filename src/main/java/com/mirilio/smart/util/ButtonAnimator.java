/*
 * Keeps one repeating main-thread runnable per view in a weak map. start replaces any earlier loop
 * for the view, and each run plays a one-second pulse and then reposts itself. stop removes the
 * runnable and unposts it.
 */
package com.mirilio.smart.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Map;
import java.util.WeakHashMap;

/** Replays an attention animation on a button at a fixed period until stopped. */
public final class ButtonAnimator {
    public enum AnimationType { BigSmall }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys: the map on its own does not keep a view alive.
     */
    private static final Map<View, Runnable> running = new WeakHashMap<>();

    /** Plays the animation on view after delay ms, then every period ms. */
    public static void start(Context context, View view, AnimationType type, long period, long delay) {
        // Stopping first means a view never has two loops posting at once.
        stop(view);
        Runnable loop = new Runnable() {
            @Override
            public void run() {
                if (type == AnimationType.BigSmall) {
                    YoYo.with(Techniques.Pulse).duration(1000).playOn(view);
                }
                // The repost happens right after the pulse starts, so a period under 1000 ms makes
                // pulses overlap.
                handler.postDelayed(this, period);
            }
        };
        running.put(view, loop);
        handler.postDelayed(loop, delay);
    }

    public static void stop(View view) {
        Runnable loop = running.remove(view);
        if (loop != null) {
            handler.removeCallbacks(loop);
        }
    }
}
