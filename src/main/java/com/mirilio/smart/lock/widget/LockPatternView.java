/*
 * Draws a 3x3 dot grid and turns touches into an ordered list of cells. Down clears the old
 * pattern and starts tracking. Down and move call hitCell to append the dot under the finger, and
 * up hands a copy of the list to the PatternListener. onDraw reads the same pattern, touch point
 * and display mode to draw the joining lines, the trailing line to the finger and the dots. The
 * owner sets Wrong after a bad pattern; clearPattern or the next touch resets it to Correct.
 */
package com.mirilio.smart.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mirilio.smart.R;

import app.lib.core.lock.pattern.PatternCallbacks.PatternListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots; the finger joins dots into a pattern, reported when it lifts.
 */
public class LockPatternView extends View {

    /**
     * Grid positions are shared instances: of returns the same object for a row and column, so
     * pattern.contains matches by identity.
     */
    public static class Cell {
        /**
         * Filled once in the static block, so of never allocates. A row or column outside 0..2
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public List<Cell> pattern = new ArrayList<>();
    public DisplayMode displayMode = DisplayMode.Correct;
    public PatternListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True between down and up; only then does onDraw draw the line from the last dot to the
     * finger.
     */
    public boolean inProgress;
    public float touchX;
    public float touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * Each column spans a third of the width, with its dot mid-column. For a width of 600, columns
     * 0, 1 and 2 sit at 100, 300 and 500.
     */
    public float centerX(int column) {
        return getWidth() * (column * 2 + 1) / 6f;
    }

    public float centerY(int row) {
        return getHeight() * (row * 2 + 1) / 6f;
    }

    /**
     * A dot is hit within a third of a cell from its centre; each dot joins once.
     */
    public void hitCell(float x, float y) {
        // Half-width of the square hit box around each centre. A 600 by 600 view gives 66.7, with
        // centres 200 apart, so boxes never overlap and one call adds at most one cell.
        float radius = Math.min(getWidth(), getHeight()) / 9f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                Cell cell = Cell.of(row, column);
                // Only the current touch point is tested, so a fast move that jumps over a dot
                // does not add it. contains keeps a dot from joining twice.
                if (Math.abs(x - centerX(column)) < radius && Math.abs(y - centerY(row)) < radius && !pattern.contains(cell)) {
                    pattern.add(cell);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts from an empty list and the Correct colour.
                clearPattern();
                inProgress = true;
                hitCell(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                hitCell(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                inProgress = false;
                if (!pattern.isEmpty() && listener != null) {
                    // A touch that hit no dot is not reported. The listener gets a copy, so the
                    // next down's clear does not empty the list it holds.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
        }
        // Redraws after every event so the trailing line follows the finger.
        invalidate();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        int active = ContextCompat.getColor(getContext(), displayMode == DisplayMode.Wrong ? R.color.lock_wrong : R.color.lock_correct);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(active);
        // Lines are drawn before the dots, so the dots cover the line ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Joined dots take the mode colour, and the rest take lock_dot.
                paint.setColor(pattern.contains(Cell.of(row, column)) ? active : ContextCompat.getColor(getContext(), R.color.lock_dot));
                canvas.drawCircle(centerX(column), centerY(row), radius, paint);
            }
        }
    }
}
