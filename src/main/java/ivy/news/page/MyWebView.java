/*
 * Inflates one view holding a WebView, a title and a close control, and moves that view between
 * groups as it is shown. show attaches it to the given group if it sits elsewhere, loads the
 * address and marks it showing; hide stops loading and removes it after the slide-out animation.
 * The handler from the latest show receives the close tap and page-finished reports, the latter
 * only while showing.
 */
package ivy.news.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvomex.news.R;

/**
 * An article's web page with its title and a close control, laid over a group of the news page;
 * made once and shown again for each article.
 */
public class MyWebView extends WebViewClient implements View.OnClickListener {

    public interface MyWebViewHandler {
        void onClosed();

        /** The page at this address finished loading. */
        void onPageViewed(String address);
    }

    private final View root;
    private final WebView webView;
    private MyWebViewHandler handler;
    private boolean showing;

    public MyWebView(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.ivynews_layout_webview, null, false);
        webView = (WebView) root.findViewById(R.id.ivynews_webview);
        webView.setWebViewClient(this);
        root.findViewById(R.id.ivynews_webview_close).setOnClickListener(this);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pages that finish after hide are not reported as viewed.
        if (showing && handler != null) {
            handler.onPageViewed(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (handler != null) {
            handler.onClosed();
        }
    }

    public void setTitle(String title) {
        ((TextView) root.findViewById(R.id.ivynews_title)).setText(title);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(ViewGroup group, String url, Animation animation, MyWebViewHandler handler) {
        this.handler = handler;
        // The view must be detached from its old parent first, since a view can have only one
        // parent.
        if (root.getParent() != group) {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            group.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        webView.loadUrl(url);
        if (animation != null) {
            root.startAnimation(animation);
        }
    }

    /** Slides the page out, then takes it off its group unless it was shown again meanwhile. */
    public void hide(Animation animation) {
        showing = false;
        webView.stopLoading();
        if (animation != null) {
            root.startAnimation(animation);
        }
        // The removal waits for the animation's duration, or runs on the next pass of the message
        // loop when there is none, and is skipped if show ran again meanwhile.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!showing && root.getParent() != null) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
            }
        }, animation == null ? 0 : animation.getDuration());
    }
}
