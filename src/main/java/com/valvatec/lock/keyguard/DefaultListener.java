package com.valvatec.lock.keyguard;

/**
 * Unlock without a host: the screen view just lets its pages go.
 */
class DefaultListener implements IWidgetListener {
    final ScreenView screenView;

    DefaultListener(ScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onUnlock() {
        // Releases the pages only; unlike LockScreenService, nothing is dismissed.
        screenView.release();
    }
}
