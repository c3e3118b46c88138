package com.valvatec.lock.keyguard;

import android.content.Intent;
import android.view.View;

import com.valvatec.data.Preference;

/**
 * The settings icon, as the charging screen's: the screen closes and the pattern lock that
 * guards the settings starts.
 */
class SettingClickListener implements View.OnClickListener {
    final ScreenView screenView;

    SettingClickListener(ScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onClick(View view) {
        // The screen is taken down first, so the settings screen is not hidden under it; with no
        // listener it stays.
        if (screenView.listener != null) {
            screenView.listener.onUnlock();
        }
        Intent intent = new Intent("com.settings.start.patten");
        // NEW_TASK is required when the context is not an activity, as with the service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        screenView.context.startActivity(intent);
        Preference.setSettingsStarted(true);
    }
}
