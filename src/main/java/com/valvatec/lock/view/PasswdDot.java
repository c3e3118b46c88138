package com.valvatec.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvatec.lock.meta.Pref;

/**
 * Shows the digits entered so far as dots, one ring per digit of the stored PIN. Once as many
 * digits as the stored PIN has are in, the listener checks them; a code that the listener did not
 * accept (it resets the dots) counts as a failure and is cleared.
 */
public class PasswdDot extends View {

    public interface ICheckListener {
        void onCheck(String code);
    }

    /**
     * Set by the owner. While it is null, rejected codes are cleared but not reported.
     */
    public ForbiddenView forbiddenView;
    private ICheckListener checkListener;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswdDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void setCheckListener(ICheckListener listener) {
        checkListener = listener;
    }

    public void reset() {
        code.setLength(0);
        invalidate();
    }

    public void add(String digit) {
        code.append(digit);
        invalidate();
        // The check runs as soon as the entered digits reach the stored PIN's length.
        if (code.length() >= Pref.getPassword().length()) {
            if (checkListener != null) {
                checkListener.onCheck(code.toString());
            }
            // A listener that accepted the code has already called reset(), which leaves it empty.
            // Any code still here was rejected, so it counts as a failure and is cleared.
            if (code.length() > 0) {
                if (forbiddenView != null) {
                    forbiddenView.onFailure();
                }
                reset();
            }
        }
    }

    public void backspace() {
        if (code.length() > 0) {
            code.setLength(code.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least four rings are drawn, so a shorter PIN still shows four. Filled rings are the
        // digits entered so far.
        int count = Math.max(4, Pref.getPassword().length());
        float step = getWidth() / (float) count;
        // Each ring gets a quarter of the smaller of its slot width and the view height. For
        // example, width 400, height 80 and 4 rings give a step of 100 and a radius of 20.
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i < code.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
