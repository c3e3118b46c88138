package com.valvatec.lock.keyguard;

import android.view.View;
import android.widget.Button;

import com.valvatec.lock.view.PasswdDot;

/**
 * A digit key enters the digit it shows, so a shuffled keypad still enters what the user sees.
 */
class DigitClickListener implements View.OnClickListener {
    final ScreenView screenView;
    final PasswdDot dot;

    DigitClickListener(ScreenView screenView, PasswdDot dot) {
        this.screenView = screenView;
        this.dot = dot;
    }

    @Override
    public void onClick(View view) {
        // The view must be a Button; its label, not its place on the keypad, is the digit added.
        dot.add(((Button) view).getText().toString());
    }
}
