/*
 * Runs the task posted by postToUiThread on the handler's thread, ignoring a null task.
 */
package ivy.news.main;

class PostRunnable implements Runnable {
    final NewsBuilder builder;
    final Runnable runnable;

    PostRunnable(NewsBuilder builder, Runnable runnable) {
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
