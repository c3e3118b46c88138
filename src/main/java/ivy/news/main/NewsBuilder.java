/*
 * Builds the news screen and moves its view work onto the UI thread. createView inflates the
 * layout and starts NewsLoader.loadConfig; when categories arrive, LoadCallbackRunnable calls
 * setupTabs, which posts SetupTabsRunnable to wire the pager, tab strip and page listener. One
 * shared handler carries every post made through postToUiThread and postToUiThreadDelayed. The
 * helper runnables in this package read and write the builder's package-private fields directly.
 * Depending on the config, web pages open in WebViewActivity or in an in-place MyWebView, and
 * handleBackPress closes whichever is showing.
 */
package ivy.news.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvomex.news.R;

import ivy.news.core.NewsLoader;
import ivy.news.page.ListPager;
import ivy.news.page.MyWebView;
import ivy.news.page.WebViewActivity;
import ivy.news.view.base.PagerSlidingTabStrip;

import java.util.ArrayList;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.display.TransitionImageDisplayer;

public class NewsBuilder {

    /**
     * Created by the constructor or lazily by the post methods; every post goes through it.
     */
    Handler handler = null;
    final Context context;
    PagerSlidingTabStrip tabStrip;
    ViewPager pager;
    MyPagerAdapter pagerAdapter;
    View rootView;

    /**
     * Previous header layer, kept so the next color change can crossfade from it; null until the
     * first color is applied.
     */
    private Drawable headerBackground = null;
    /**
     * Color string of the header, replaced by applyHeaderColor after a successful parse and by
     * SetupTabsRunnable with the first tab's color.
     */
    String currentColor = "0";
    final NewsConfig config;
    /**
     * Page currently shown, kept so PageChangeListener can tell it when it is hidden.
     */
    ListPager currentPage;
    private ArrayList recommendations;
    /**
     * Created, together with both animations, on the first in-place web page and reused after
     * that.
     */
    MyWebView webView;
    Animation slideInAnimation;
    Animation slideOutAnimation;

    public NewsBuilder(final Context context, final NewsConfig config) {
        this.context = context;
        this.config = config;

        // The handler is created on the UI thread when an Activity is given; otherwise (the lock
        // screen's service) it is bound to the main looper, so posts from loader threads reach the UI.
        if (handler == null) {
            // runOnUiThread runs the initializer at once on the UI thread but only posts it from
            // any other thread, so the handler can still be null right after construction; the
            // post methods create one in that case.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new InitHandlerRunnable(this));
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        Sketch.a(context)
                .a()
                .b(false)
                .a(new TransitionImageDisplayer());

        Sketch.a(false);
    }

    public NewsConfig getConfig() {
        return config;
    }

    public void postToUiThread(Runnable task) {

        try {
            // Created here, the handler is bound to the main looper whichever thread posts first.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            if (handler != null) {
                handler.post(new PostRunnable(this, task));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // no looper on this thread: run the task on a temporary one
            try {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                if (handler == null) {
                    handler = new Handler();
                }
                handler.post(new PostAndQuitRunnable(this, task));
                // The calling thread stays blocked here until PostAndQuitRunnable runs the task
                // and quits this looper.
                Looper.loop();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void postToUiThreadDelayed(long delayMillis, Runnable task) {
        try {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            if (handler != null) {
                handler.postDelayed(new DelayedRunnable(this, task), delayMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // Unlike postToUiThread, this fallback always replaces the handler with one on the
                // calling thread, which then stays blocked for at least delayMillis until
                // DelayedAndQuitRunnable quits its looper.
                handler = new Handler();
                handler.postDelayed(new DelayedAndQuitRunnable(this, task), delayMillis);
                Looper.loop();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private ImageView headerIcon;
    private TextView headerTitle;
    private Runnable loadCallback = new LoadCallbackRunnable(this);

    /**
     * Returns the inflated root before categories load; the tabs are added later by setupTabs. If
     * inflation or a lookup throws, the error is logged and the returned root may be null.
     */
    public View createView() {
        try {
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.ivynews_layout_main, null, false);
            headerIcon = (ImageView) rootView.findViewById(R.id.ivynews_header_icon);
            headerTitle = (TextView) rootView.findViewById(R.id.ivynews_header_title);
            if (config != null) {
                // A resource id of zero or less means the config sets no icon, so the layout's
                // default stays.
                if (config.getHeaderIconResId() > 0) {
                    headerIcon.setBackgroundResource(config.getHeaderIconResId());
                }
                if (config.getHeaderTitleResId() > 0) {
                    headerTitle.setText(config.getHeaderTitleResId());
                }
            }
            NewsLoader.loadConfig(context, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * May be called from the loader's thread, so the view work is posted; nothing happens until at
     * least one category title exists.
     */
    final void setupTabs() {
        if (NewsLoader.getCategoryCount() <= 0) {
            return;
        }
        postToUiThread(new SetupTabsRunnable(this));
    }

    /**
     * Parses the color with Color.parseColor, which accepts forms such as #RRGGBB, and layers it
     * under the bottom drawable. The first call sets the background directly, while later calls
     * crossfade from the previous layer over 200 ms. An invalid color, or a call before the tab
     * strip exists, is caught and logged and leaves the header unchanged.
     */
    void applyHeaderColor(String color) {
        try {
            if (color.length() < 1) {
                return;
            }
            int cc = Color.parseColor(color);
            tabStrip.setIndicatorColor(cc);

            ColorDrawable drawable0 = new ColorDrawable(cc);
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.ivynews_actionbar_bottom);
            LayerDrawable nd = new LayerDrawable(new Drawable[]{drawable0, drawable1});
            if (headerBackground == null) {
                rootView.findViewById(R.id.ivynews_header)
                        .setBackgroundDrawable(nd);
            } else {
                TransitionDrawable td = new TransitionDrawable(new Drawable[]{headerBackground, nd});
                rootView.findViewById(R.id.ivynews_header)
                        .setBackgroundDrawable(td);

                td.startTransition(200);
            }
            headerBackground = nd;
            currentColor = color;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores null or empty lists; otherwise it keeps the list and passes it to the recommend
     * listener if the config has one.
     */
    public void setRecommendations(ArrayList models) {
        if (models == null || models.size() <= 0) {
            return;
        }
        recommendations = models;
        IEvent.RecommendEvent evt = (IEvent.RecommendEvent) getConfig().getEvent(IEvent.EventType.RECOMMEND_EVENT);
        if (evt != null) {
            evt.onRecommend(models);
        }
    }

    /**
     * Posted to the UI thread because ShowWebPageRunnable creates and shows views.
     */
    public void showWebPage(final ViewGroup parent, final String address, final String title) {
        postToUiThread(new ShowWebPageRunnable(this, parent, address, title));
    }

    /**
     * Returns true when a web page was closed, so the caller can skip its own back handling; the
     * in-place view is hidden with the slide-out animation.
     */
    final boolean handleBackPress() {
        if (getConfig().isWebViewActivityEnabled()) {
            return WebViewActivity.closeCurrent();
        } else {
            if (webView != null && webView.isShowing()) {
                webView.hide(slideOutAnimation);
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean onBackPressed() {
        return handleBackPress();
    }
}
