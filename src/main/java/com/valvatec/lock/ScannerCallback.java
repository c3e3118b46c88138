/*
 * Fires the listener only when done() has been called and no scans are pending. A batch's count
 * must therefore be added before done(): after addPending(2) and then done(), the second
 * completion brings pending to 0 and fires it.
 */
package com.valvatec.lock;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Counts the pending media scans; once done() is called and none is pending, tells the listener. */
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

    void done() {
        synchronized (this) {
            done = true;
        }
        check();
    }

    /**
     * The told flag fires the listener at most once. The call is made outside the lock.
     */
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
