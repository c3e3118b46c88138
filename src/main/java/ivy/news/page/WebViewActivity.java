package ivy.news.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows one article's web page as a screen of its own, when NewsConfig asks for that instead of a
 * page over the news view.
 */
public class WebViewActivity extends Activity {
    private static WebViewActivity current;
    private static MyWebView.MyWebViewHandler pendingHandler;

    public static void start(Context context, String url, String title, MyWebView.MyWebViewHandler handler) {
        pendingHandler = handler;
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Returns true when an article screen was open and is now closed. */
    public static boolean closeCurrent() {
        if (current == null) {
            return false;
        }
        current.finish();
        current = null;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        current = this;
        MyWebView webView = new MyWebView(this);
        webView.setTitle(getIntent().getStringExtra("title"));
        webView.show(content, getIntent().getStringExtra("url"), null, pendingHandler);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
