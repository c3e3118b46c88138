package com.valvatec.lock;

import android.view.View;

/** The title bar goes back. */
class IntruderSettingActivity$1 implements View.OnClickListener {
    final IntruderSettingActivity activity;

    IntruderSettingActivity$1(IntruderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
