package com.valvatec.lock.view;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Draws a pattern on a laid-out LockPatternView with a finger: cells given as 1 to 9. */
public class PatternDrawing {
    public static void draw(LockPatternView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = ((cells[i] - 1) % 3 + 0.5f) * view.getWidth() / 3;
            y = ((cells[i] - 1) / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
