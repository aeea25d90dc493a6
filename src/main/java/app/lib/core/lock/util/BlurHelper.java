/*
 * Produces a blurred, shrunk copy of a bitmap and sets a bitmap, stretched to a given size, as a
 * view's background. blur shrinks first so the box filter works on 1/64 as many pixels, and
 * applyBlurBackground scales the small result back up to the view's size.
 */
package app.lib.core.lock.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Blurs a bitmap for the unlock screen's background.
 */
public class BlurHelper {
    /**
     * Both sides are divided by this, so an 800x600 source becomes 100x75.
     */
    public static final int SCALE = 8;
    /**
     * Each output pixel averages up to a 9x9 square, RADIUS pixels on each side, and fewer at the
     * edges.
     */
    public static final int RADIUS = 4;

    /**
     * Box blur of a copy scaled down by SCALE. Throws IllegalArgumentException for an empty bitmap.
     */
    public static Bitmap blur(Bitmap source) {
        int w = source.getWidth() / SCALE;
        int h = source.getHeight() / SCALE;
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // n counts only the neighbours inside the bitmap, so a corner pixel divides by 25
                // (5x5) instead of 81 and the edges don't darken.
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(0, y - RADIUS); yy <= Math.min(h - 1, y + RADIUS); yy++) {
                    for (int xx = Math.max(0, x - RADIUS); xx <= Math.min(w - 1, x + RADIUS); xx++) {
                        int c = in[yy * w + xx];
                        // The unsigned shift keeps alpha positive, and each sum peaks at 81*255,
                        // so an int cannot overflow.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    public static void applyBlurBackground(Activity activity, Bitmap blurred, View view, int width, int height) {
        view.setBackground(new BitmapDrawable(activity.getResources(), Bitmap.createScaledBitmap(blurred, width, height, true)));
    }
}
