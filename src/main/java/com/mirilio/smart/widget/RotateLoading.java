/*
 * Draws a 270-degree arc and moves its start angle on by 10 degrees each frame. onDraw invalidates
 * itself, so the arc spins for as long as started is true. stop clears the flag and hides the
 * view, which ends the redraw loop.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mirilio.smart.R;

/** A spinning arc shown while one kind of junk is being scanned; stop() hides it. */
public class RotateLoading extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int angle;
    public boolean started;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorJunkFiles));
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        // Insetting by the stroke width keeps the thick edge of the arc inside the view bounds.
        float inset = paint.getStrokeWidth();
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, angle, 270, false, paint);
        // Modulo keeps angle in 0..350, and one turn takes 36 frames, so the speed follows the
        // frame rate.
        angle = (angle + 10) % 360;
        invalidate();
    }
}
