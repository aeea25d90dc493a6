package com.mirilio.smart.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring that shows current of max progress, drawn over its background ring. */
public class CircularProgressIndicator extends View {
    public double maxProgress = 100;
    public double currentProgress;
    public int progressColor = Color.BLUE;
    public int progressBackgroundColor = Color.LTGRAY;
    /** 0: plain progress colour; otherwise a sweep from progressColor to gradientEndColor. */
    public int gradientType;
    public int gradientEndColor;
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

    public void setColorStyle(int type, int endColor) {
        gradientType = type;
        gradientEndColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setShader(null);
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        if (gradientType != 0) {
            paint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), progressColor, gradientEndColor));
        }
        canvas.drawArc(oval, -90, (float) (360 * currentProgress / maxProgress), false, paint);
    }
}
