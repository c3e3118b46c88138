/*
 * Sends every click on its view to the intruder settings screen's back handling.
 */
package com.valvatec.lock;

import android.view.View;

/** The title bar goes back. */
class BackClickListener implements View.OnClickListener {
    final IntruderSettingActivity activity;

    BackClickListener(IntruderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
