package com.valvatec.lock.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Draws a pattern on a laid-out LockPatternView with a finger: cells given as 1 to 9. */
public class PatternDrawing {
    public static void draw(LockPatternView view, int... cells) {
        draw(view, view, cells);
    }

    /** The finger's events go to root, a view of the same window that holds the pattern view. */
    public static void draw(View root, LockPatternView view, int... cells) {
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = at[0] - rootAt[0] + ((cells[i] - 1) % 3 + 0.5f) * view.getWidth() / 3;
            y = at[1] - rootAt[1] + ((cells[i] - 1) / 3 + 0.5f) * view.getHeight() / 3;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
