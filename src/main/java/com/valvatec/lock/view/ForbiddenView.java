package com.valvatec.lock.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.applock.security.password.master.R;

/**
 * After MAX_FAILURES wrong tries in a row the stubbed "forbidden" layout covers the lock page
 * and counts down WAIT_SECONDS; it takes every touch, so input waits until it is gone. The end
 * of the wait is kept for the process, so a lock page built again during it waits too.
 */
public class ForbiddenView implements Runnable {
    static final int MAX_FAILURES = 5;
    static final int WAIT_SECONDS = 30;

    private final ViewStub stub;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View overlay;
    /**
     * Counted per instance, so a rebuilt lock page starts at 0; only the end time is shared.
     */
    private int failures;
    /** SystemClock.uptimeMillis() at which the wait ends. */
    static long forbiddenUntil;

    public ForbiddenView(ViewStub stub) {
        this.stub = stub;
    }

    /** Shows the countdown if a wait is still running. */
    public void init() {
        failures = 0;
        run();
    }

    public void onSuccess() {
        failures = 0;
        // A right try also ends a running wait.
        forbiddenUntil = 0;
    }

    public void onFailure() {
        if (++failures >= MAX_FAILURES) {
            // Reset so that after the wait the user again gets MAX_FAILURES tries.
            failures = 0;
            // uptimeMillis stops in deep sleep, so in wall time the wait can last longer than 30
            // seconds.
            forbiddenUntil = SystemClock.uptimeMillis() + WAIT_SECONDS * 1000L;
            run();
        }
    }

    /** Shows the seconds left, once a second, and hides the overlay when none are. */
    @Override
    public void run() {
        // Removed first, so repeated calls leave only one tick pending.
        handler.removeCallbacks(this);
        long left = forbiddenUntil - SystemClock.uptimeMillis();
        if (left > 0) {
            if (overlay == null)
                overlay = stub.inflate();
            overlay.setVisibility(View.VISIBLE);
            ((TextView) overlay.findViewById(R.id.forbidden_countdown)).setText(
                    overlay.getContext().getString(R.string.forbidden_countdown, (left + 999) / 1000));
            handler.postDelayed(this, 1000);
        } else {
            forbiddenUntil = 0;
            if (overlay != null)
                overlay.setVisibility(View.GONE);
        }
    }
}
