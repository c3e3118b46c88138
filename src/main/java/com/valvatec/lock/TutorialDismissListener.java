package com.valvatec.lock;

import android.app.AlertDialog;
import android.media.SoundPool;
import android.view.View;

/** "Got it" on the tutorial: releases the sound pool and closes the dialog. */
class TutorialDismissListener implements View.OnClickListener {
    /**
     * Kept but not used by the click.
     */
    final IntruderSettingActivity activity;
    final SoundPool pool;
    final AlertDialog dialog;

    TutorialDismissListener(IntruderSettingActivity activity, SoundPool pool, AlertDialog dialog) {
        this.activity = activity;
        this.pool = pool;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The pool is released before the dialog closes and must not be played after this click.
        pool.release();
        dialog.dismiss();
    }
}
