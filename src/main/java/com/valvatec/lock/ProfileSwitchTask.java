package com.valvatec.lock;

import com.valvatec.lock.view.WidgetSwitch$Data;

/**
 * Makes the tapped profile the active one, off the UI thread, then rebuilds the panel's switches
 * on the main thread.
 */
class ProfileSwitchTask implements Runnable {
    final SwitchClickListener listener;
    final WidgetSwitch$Data data;

    ProfileSwitchTask(SwitchClickListener listener, WidgetSwitch$Data data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        // commit writes at once, off the main thread; the refresh is posted only after it, so the
        // switches read the new profile.
        App.getPrefs().edit().putString("active_profile", data.title).commit();
        App.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DesktopWidgetView.refreshSwitches(listener.adapter.container);
            }
        });
    }
}
