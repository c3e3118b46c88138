/*
 * Receives a complete entry from a PasswdDot and compares it with the stored password; on a match
 * it shows success, resets the dots, notifies the screen's widget listener, records an analytics
 * event and runs the optional callback.
 */
package com.valvatec.lock.keyguard;

import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.PasswdDot;
import com.selsatec.client.SelsaTec;

class PasswdCheckListener implements PasswdDot.ICheckListener {
    final ScreenView screenView;
    final PasswdDot dot;

    PasswdCheckListener(ScreenView screenView, PasswdDot dot) {
        this.screenView = screenView;
        this.dot = dot;
    }

    @Override
    public void onCheck(String code) {
        String valid = Pref.getPassword();

        if (valid.equals(code)) {
            dot.forbiddenView.onSuccess();
            dot.reset();
            screenView.listener.onUnlock();
            SelsaTec.track("Screen解锁界面", "锁屏解锁成功_2", "", 1);
            if (screenView.callback != null)
                screenView.callback.onUnlocked();
        }
    }
}
