/*
 * Turns touches on a 3x3 grid into a pattern of distinct cells. cellAt maps a touch point to a
 * cell. addCell appends that cell, first adding any untouched cell lying midway between it and the
 * previous one, and marks it in drawn, so pattern and drawn always describe the same cells. A new
 * ACTION_DOWN after a finished pattern clears it. The listener is told of the start, each added
 * cell, a clear, and the finished pattern on ACTION_UP, always through copies. onDraw paints
 * filled dots for used cells, rings for the rest, and lines between consecutive cells, all in red
 * once the mode is Wrong.
 */
package com.valvatec.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots; a finger joins them into a pattern, told to the listener when it lifts.
 * Passing over a dot that lies between two joined ones joins it too.
 */
public class LockPatternView extends View {

    /**
     * row and column are 0 to 2, as cellAt produces them.
     */
    public static class Cell {
        final int row;
        final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List pattern);

        void onPatternDetected(List pattern);
    }

    private OnPatternListener listener;
    private final ArrayList<Cell> pattern = new ArrayList<Cell>();
    /**
     * Indexed [row][column]; it prevents a cell from entering the pattern twice.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * A copy, so listeners cannot alter the view's own pattern.
     */
    public List<Cell> getPattern() {
        return new ArrayList<Cell>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn)
            java.util.Arrays.fill(row, false);
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    /** The cell whose centre area (70% of it) holds the point, or null. */
    private Cell cellAt(float x, float y) {
        // Example: with a width of 300, w is 100. x = 140 gives column 1, 10 from its centre at
        // 150, within the 35 allowed, so it hits. x = 110 is 40 away and misses. Negative x also
        // truncates to column 0, which is why x < 0 is checked separately.
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        int column = (int) (x / w);
        int row = (int) (y / h);
        if (x < 0 || y < 0 || column > 2 || row > 2)
            return null;
        if (Math.abs(x - (column + 0.5f) * w) > w * 0.35f || Math.abs(y - (row + 0.5f) * h) > h * 0.35f)
            return null;
        return new Cell(row, column);
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row;
            int dc = cell.column - last.column;
            // Both steps even means a cell lies exactly midway. For example, (2,0) after (0,0)
            // gives dr = -2 and dc = 0, so the middle cell (1,0) is added first. The middle cell
            // is adjacent to both ends, so this recursion goes only one level deep.
            if (dr % 2 == 0 && dc % 2 == 0 && !drawn[last.row + dr / 2][last.column + dc / 2])
                addCell(new Cell(last.row + dr / 2, last.column + dc / 2));
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (listener != null)
            listener.onPatternCellAdded(getPattern());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Cell cell = cellAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts after a pattern exists clears it. That touch then goes
                // on to add the cell under the finger.
                if (!pattern.isEmpty()) {
                    clearPattern();
                    if (listener != null)
                        listener.onPatternCleared();
                }
                // fall through: the first cell may be under the finger
            case MotionEvent.ACTION_MOVE:
                // Touches in the gaps between dots, or over used cells, add nothing.
                if (cell != null && !drawn[cell.row][cell.column]) {
                    if (!inProgress && listener != null)
                        listener.onPatternStart();
                    inProgress = true;
                    getParent().requestDisallowInterceptTouchEvent(true); // a page swipe doesn't take the drag
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that never hit a cell reports no pattern.
                if (inProgress) {
                    inProgress = false;
                    if (listener != null)
                        listener.onPatternDetected(getPattern());
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming for this touch.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        paint.setColor(displayMode == DisplayMode.Wrong ? Color.RED : Color.WHITE);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setStyle(drawn[r][c] ? Paint.Style.FILL : Paint.Style.STROKE);
                // The radius is one sixth of the smaller cell side, so dots stay round in a
                // non-square view.
                canvas.drawCircle((c + 0.5f) * w, (r + 0.5f) * h, Math.min(w, h) / 6, paint);
            }
        }
        // Lines join every consecutive pair, including the middle cells that addCell inserted.
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * w, (a.row + 0.5f) * h, (b.column + 0.5f) * w, (b.row + 0.5f) * h, paint);
        }
    }
}
