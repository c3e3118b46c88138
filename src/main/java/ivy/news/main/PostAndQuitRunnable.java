/*
 * Runs a posted task and then quits the looper of its thread, releasing the caller that
 * postToUiThread blocked in Looper.loop() on its fallback path.
 */
package ivy.news.main;

import android.os.Looper;

class PostAndQuitRunnable implements Runnable {
    final NewsBuilder builder;
    final Runnable runnable;

    PostAndQuitRunnable(NewsBuilder builder, Runnable runnable) {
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
