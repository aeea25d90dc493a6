/*
 * Builds a blurred backdrop for the gesture unlock screen from a drawable, just before the root
 * layout is drawn. The drawable is rendered at 20×20, translucent pixels take the next opaque
 * pixel's color, and the result is stretched to the layout size, blurred and applied to the root
 * layout through BlurHelper.
 */
package app.lock.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.mirilio.smart.lock.activities.lock.GestureUnlockLockActivity;

import app.lib.core.lock.util.BlurHelper;

import java.util.ArrayList;

public class DrawableSnapshotListener implements ViewTreeObserver.OnPreDrawListener {
    public final GestureUnlockLockActivity activity;
    public final Drawable drawable;

    public DrawableSnapshotListener(GestureUnlockLockActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public boolean onPreDraw() {
        // Removed on its first call, so the snapshot is built only once rather than before every
        // draw.
        activity.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        activity.rootLayout.buildDrawingCache();

        int width = activity.rootLayout.getWidth();
        int height = activity.rootLayout.getHeight();

        // A root that is not yet laid out reports zero size; falling back to the display size
        // keeps createBitmap below from getting a zero dimension.
        if (width == 0 || height == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        }

        Drawable dr = drawable;
        int pixel = 20;
        Bitmap bitmapTmp = Bitmap.createBitmap(pixel, pixel, Bitmap.Config.ARGB_8888);
        Canvas canvasTmp = new Canvas(bitmapTmp);
        dr.setBounds(0, 0, pixel, pixel);
        dr.draw(canvasTmp);

        // Translucent pixels take the color of the next opaque pixel
        int[] arrayTmp = new int[pixel * pixel];
        int x = 0;
        int y = 0;
        ArrayList<Integer> transPixelsIndex = new ArrayList<>();
        for (y = 0; y < bitmapTmp.getHeight(); y++) {
            for (x = 0; x < bitmapTmp.getWidth(); x++) {
                int pixelColor = bitmapTmp.getPixel(x, y);

                int a = Color.alpha(pixelColor);

                // Alpha under 200 counts as translucent, and such indices wait for the next opaque
                // pixel. Example: translucent 3 and 4 followed by opaque 5 all get pixel 5's
                // color. Queued pixels after the last opaque one stay 0, which is fully
                // transparent.
                if (a < 200) {
                    transPixelsIndex.add(y * pixel + x);
                } else if (transPixelsIndex.size() > 0) {
                    for (Integer index : transPixelsIndex) {
                        arrayTmp[index] = pixelColor;
                    }
                    transPixelsIndex.clear();
                    arrayTmp[y * pixel + x] = pixelColor;
                } else {
                    arrayTmp[y * pixel + x] = pixelColor;
                }
            }
        }

        Bitmap bb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cc = new Canvas(bb);
        RectF rect = new RectF(0, 0, width, height);
        // The filled array is stretched over the whole canvas; a null source rect uses all 20×20
        // pixels.
        bitmapTmp = Bitmap.createBitmap(arrayTmp, pixel, pixel, Bitmap.Config.ARGB_8888);
        cc.drawBitmap(bitmapTmp, null, rect, null);

        try {
            Bitmap blurImg = BlurHelper.blur(bb);
            BlurHelper.applyBlurBackground(activity,
                    blurImg,
                    activity.rootLayout,
                    width,
                    height);
        } catch (IllegalArgumentException e) {

        }

        // Returning true lets this draw pass proceed.
        return true;
    }
}
