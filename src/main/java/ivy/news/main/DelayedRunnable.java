/*
 * Runs the wrapped task when postToUiThreadDelayed's handler fires, and does nothing when the task
 * is null.
 */
package ivy.news.main;

class DelayedRunnable implements Runnable {
    final NewsBuilder builder;
    final Runnable runnable;

    DelayedRunnable(NewsBuilder builder, Runnable runnable) {
        this.builder = builder;
        this.runnable = runnable;
    }
    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
