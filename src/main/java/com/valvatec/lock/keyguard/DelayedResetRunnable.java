package com.valvatec.lock.keyguard;

import com.valvatec.lock.view.LockPatternView;

/**
 * After a wrong pattern: back to the normal display, pattern cleared.
 */
class DelayedResetRunnable implements Runnable {
    final PatternUnlockListener listener;

    DelayedResetRunnable(PatternUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Red goes back to normal first, then the grid is emptied for a fresh try.
        listener.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
        listener.patternView.clearPattern();
    }
}
