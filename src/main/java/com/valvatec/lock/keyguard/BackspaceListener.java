/*
 * Passes each click to the given PasswdDot's backspace, so the dot display owns the entered digits
 * and their removal.
 */
package com.valvatec.lock.keyguard;

import android.view.View;

import com.valvatec.lock.view.PasswdDot;

/**
 * Removes the last entered digit.
 */
class BackspaceListener implements View.OnClickListener {
    final ScreenView screenView;
    final PasswdDot dot;

    BackspaceListener(ScreenView screenView, PasswdDot dot) {
        this.screenView = screenView;
        this.dot = dot;
    }

    @Override
    public void onClick(View view) {
        dot.backspace();
    }
}
