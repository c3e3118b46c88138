/*
 * Checks a finished pattern: the drawn cells are turned into a string and compared with the stored
 * pattern. On a match the widget listener unlocks, ForbiddenView reports success, the grid is
 * cleared, an analytics event is recorded and the optional callback runs; on a mismatch
 * ForbiddenView reports failure, the grid shows the wrong mode and a DelayedResetRunnable is
 * posted 500 ms later. The start, cleared and cell-added callbacks do nothing.
 */
package com.valvatec.lock.keyguard;

import android.os.Handler;
import android.os.Looper;

import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.ForbiddenView;
import com.valvatec.lock.view.LockPatternUtils;
import com.valvatec.lock.view.LockPatternView;
import com.selsatec.client.SelsaTec;

import java.util.List;

class PatternUnlockListener implements LockPatternView.OnPatternListener {
    final ScreenView screenView;
    final ForbiddenView forbiddenView;
    final LockPatternView patternView;

    PatternUnlockListener(ScreenView screenView, ForbiddenView forbiddenView, LockPatternView patternView) {
        this.screenView = screenView;
        this.forbiddenView = forbiddenView;
        this.patternView = patternView;
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternDetected(List patternList) {
        String password = LockPatternUtils.patternToString(patternList);

        if (Pref.getPattern().equals(password)) {
            screenView.listener.onUnlock();
            forbiddenView.onSuccess();
            patternView.clearPattern();
            SelsaTec.track("Screen解锁界面", "锁屏解锁成功_2", "", 1);
            if (screenView.callback != null)
                screenView.callback.onUnlocked();
        } else {
            forbiddenView.onFailure();
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Bound to the main looper so the delayed task runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new DelayedResetRunnable(this), 500);
        }
    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List cells) {

    }
}
