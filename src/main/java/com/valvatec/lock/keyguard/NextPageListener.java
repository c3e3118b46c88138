/*
 * Click handler that asks the static pager in ScreenView to move one page to the right, whichever
 * ScreenView instance built it.
 */
package com.valvatec.lock.keyguard;

import android.view.View;

/**
 * Moves to the next page.
 */
class NextPageListener implements View.OnClickListener {
    final ScreenView screenView;

    NextPageListener(ScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onClick(View view) {
        ScreenView.viewPager.arrowScroll(View.FOCUS_RIGHT);
    }
}
