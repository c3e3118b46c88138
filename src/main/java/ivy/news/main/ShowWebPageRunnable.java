/*
 * Opens an article on the UI thread, either in WebViewActivity or in the builder's in-place
 * MyWebView. It then reports the opened address to the config's action listener. A new
 * WebPageHandler made on each call forwards close and view events back to the builder.
 */
package ivy.news.main;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.norvomex.news.R;

import ivy.news.page.MyWebView;
import ivy.news.page.WebViewActivity;
import ivy.news.utils.HttpHelper;

class ShowWebPageRunnable implements Runnable {
    final NewsBuilder builder;
    final ViewGroup group;
    final String url;
    final String title;

    ShowWebPageRunnable(NewsBuilder builder, ViewGroup group, String url, String title) {
        this.builder = builder;
        this.group = group;
        this.url = url;
        this.title = title;
    }
    @Override
    public void run() {
        WebPageHandler handler = new WebPageHandler(this);
        if (builder.getConfig().isWebViewActivityEnabled()) {
            WebViewActivity.start(group.getContext(), url, title, handler);
        } else {
            // The web view and both animations are created on first use with the first parent's
            // context and reused on later calls.
            if (builder.webView == null) {
                builder.webView = new MyWebView(group.getContext());
            }
            if (builder.slideInAnimation == null) {
                builder.slideInAnimation = AnimationUtils.loadAnimation(group.getContext(), R.anim.ivynews_slide_in);
            }
            if (builder.slideOutAnimation == null) {
                builder.slideOutAnimation = AnimationUtils.loadAnimation(
                        group.getContext(),
                        R.anim.ivynews_slide_out);
            }

            builder.webView.setTitle(title);
            // without network a local error page is shown instead
            builder.webView.show(
                    group,
                    HttpHelper.isNetworkAvailable(group.getContext()) ? url : "file:///android_asset/ivynews_error.html",
                    builder.slideInAnimation,
                    handler);
        }
        // The listener gets the requested address even when the error page was shown instead.
        IEvent.ActionEvent evt = (IEvent.ActionEvent) builder.getConfig().getEvent(IEvent.EventType.ACTION_EVENT);
        if (evt != null) {
            evt.onArticleOpened(url);
        }
    }
}
