/*
 * Called by NewsLoader once categories are available; setupTabs then moves the tab work onto the
 * UI thread.
 */
package ivy.news.main;

class LoadCallbackRunnable implements Runnable {
    final NewsBuilder builder;

    LoadCallbackRunnable(NewsBuilder builder) {
        this.builder = builder;
    }
    @Override
    public void run() {
        builder.setupTabs();
    }
}
