/*
 * Runs a delayed task and then quits the looper of the thread it runs on, ending the Looper.loop()
 * that postToUiThreadDelayed starts on its fallback path.
 */
package ivy.news.main;

import android.os.Looper;

class DelayedAndQuitRunnable implements Runnable {
    final NewsBuilder builder;
    final Runnable runnable;

    DelayedAndQuitRunnable(NewsBuilder builder, Runnable runnable) {
        this.builder = builder;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
        if (Looper.myLooper() != null) {
            Looper.myLooper().quit();
        }
    }
}
