/*
 * start keeps the handler in a static field and opens the screen, which builds a MyWebView over a
 * plain frame and shows the address from its extras with that handler. The static current field
 * lets closeCurrent finish the open screen from outside.
 */
package ivy.news.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/** An article's web page as a screen of its own, when NewsConfig asks for that. */
public class WebViewActivity extends Activity {
    private static WebViewActivity current;
    private static MyWebView.MyWebViewHandler handler;

    public static void start(Context context, String url, String title, MyWebView.MyWebViewHandler handler) {
        WebViewActivity.handler = handler;
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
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
        webView.show(content, getIntent().getStringExtra("url"), null, handler);
    }

    @Override
    protected void onDestroy() {
        // Clears current only if a newer screen has not already replaced it.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
