/*
 * Forwards web page events to the builder. Closing goes through handleBackPress, which hides the
 * in-place view or closes the activity, and each viewed address is passed to the config's action
 * listener when one is set.
 */
package ivy.news.main;

import ivy.news.page.MyWebView.MyWebViewHandler;

class WebPageHandler implements MyWebViewHandler {
    final ShowWebPageRunnable runnable;

    WebPageHandler(ShowWebPageRunnable runnable) {
        this.runnable = runnable;
    }
    @Override
    public void onClosed() {
        runnable.builder.handleBackPress();
    }

    @Override
    public void onPageViewed(String address) {
        IEvent.ActionEvent evt = (IEvent.ActionEvent) runnable.builder.getConfig()
                .getEvent(IEvent.EventType.ACTION_EVENT);
        if (evt != null) {
            evt.onArticleViewed(address);
        }
    }
}
