package com.valvatec.lock;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Counts the media scans the service has started and not yet seen completed. Once done() says no
 * more are coming and none is pending, the listener is told, once.
 */
class ScannerCallback implements MediaScannerConnection.OnScanCompletedListener {
    private final FileListener listener;
    private int pending;
    private boolean done;
    private boolean told;

    ScannerCallback(FileListener listener) {
        this.listener = listener;
    }

    synchronized void addPending(int count) {
        pending += count;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        synchronized (this) {
            pending--;
        }
        check();
    }

    /** No more scans will be started. */
    void done() {
        synchronized (this) {
            done = true;
        }
        check();
    }

    private void check() {
        synchronized (this) {
            if (!done || pending > 0 || told) {
                return;
            }
            told = true;
        }
        listener.onScansFinished();
    }
}
