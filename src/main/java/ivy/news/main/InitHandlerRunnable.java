/*
 * Binds the builder's handler to the looper of whichever thread runs it, the UI thread when the
 * constructor posts it.
 */
package ivy.news.main;

import android.os.Handler;

class InitHandlerRunnable implements Runnable {
    final NewsBuilder builder;

    InitHandlerRunnable(NewsBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.handler = new Handler();
    }
}
