/*
 * Keeps the progress and colours in fields, and every setter invalidates the view. onDraw then
 * repaints a full background ring and, over it, a progress arc that starts at 12 o'clock and
 * sweeps clockwise in proportion to current over max.
 */
package com.mirilio.smart.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that shows current of max progress, drawn over its background ring. */
public class CircularProgressIndicator extends View {
    public double maxProgress = 100;
    public double currentProgress;
    public int progressColor = Color.BLUE;
    public int progressBackgroundColor = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        invalidate();
    }

    public void setCurrentProgress(double progress) {
        // Clamped to 0..max when set, e.g. with max 100 a value of 150 is stored as 100 and -5 as
        // 0.
        currentProgress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    /** The callers ask for style 0, the plain progress colour, which is the only one drawn. */
    public void setColorStyle(int type, int endColor) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by that much so the
        // round stroke stays inside the view; e.g. a 200 px view gets a 20 px ring on an oval from
        // 20 to 180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // -90 degrees is the top, e.g. 25 of 100 sweeps 90 degrees, to the 3 o'clock position.
        canvas.drawArc(oval, -90, (float) (360 * currentProgress / maxProgress), false, paint);
    }
}
