/*
 * Each load asks NewsLoader for PAGE_SIZE articles starting at articleCount, so the number of
 * articles already shown is the offset of the next page. Results may come on any thread and are
 * posted to the UI thread before done appends them to items, which mixes NewsModel rows with ad
 * views. The loading, ended and failed flags decide when load may run again, and taskId lets a
 * hidden page cancel its request.
 */
package ivy.news.page;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvomex.news.R;
import com.selsatec.client.ClientNativeAd;
import com.selsatec.client.SelsaTec;

import ivy.news.core.ILoadedHandler;
import ivy.news.core.NewsLoader;
import ivy.news.core.NewsModel;
import ivy.news.main.NewsBuilder;

import java.util.ArrayList;

/**
 * The article list of one category, loaded a page at a time, the next one when the list is
 * scrolled to its end or the footer is tapped; after an error the footer offers a retry. A tapped
 * article opens over the news page. An ad row follows every NewsConfig.setNativeAdInterval(n) articles when the ad
 * layer has one.
 */
public class ListPager extends BaseAdapter implements ILoadedHandler, ClientNativeAd.NativeAdClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    static final int PAGE_SIZE = 20;
    static final String AD_PLACEMENT = "screenlock";

    final NewsBuilder builder;
    final int categoryIndex;
    final ViewGroup webPageGroup;
    final LayoutInflater inflater;
    final ListView view;
    final View progress;
    final TextView footerText;
    /**
     * Articles and ad views in display order; ads are not counted in articleCount.
     */
    final ArrayList<Object> items = new ArrayList<>();
    int articleCount;
    int taskId = -1;
    boolean loading;
    boolean ended;
    boolean failed;

    public ListPager(NewsBuilder builder, Context context, int categoryIndex, ViewGroup webPageGroup) {
        this.builder = builder;
        this.categoryIndex = categoryIndex;
        this.webPageGroup = webPageGroup;
        inflater = LayoutInflater.from(context);
        view = (ListView) inflater.inflate(R.layout.ivynews_layout_list, null, false);
        View footer = inflater.inflate(R.layout.ivynews_layout_footer_content, view, false);
        progress = footer.findViewById(R.id.progress_loadMoreFooter);
        footerText = (TextView) footer.findViewById(R.id.text_loadMoreFooter_content);
        view.addFooterView(footer);
        view.setAdapter(this);
        view.setOnScrollListener(this);
        view.setOnItemClickListener(this);
        load();
    }

    public View getView() {
        return view;
    }

    void load() {
        // Allows at most one request at a time, and none once an empty page has ended the list.
        if (loading || ended) {
            return;
        }
        loading = true;
        // Clearing failed here lets a retry from the footer resume automatic loading on scroll.
        failed = false;
        progress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.ivynews_load_more);
        taskId = NewsLoader.loadArticles(categoryIndex, articleCount, PAGE_SIZE, builder.getConfig().getCacheDuration(), this);
    }

    @Override
    public void onLoaded(final ArrayList list) {
        builder.postToUiThread(new Runnable() {
            @Override
            public void run() {
                done(list);
            }
        });
    }

    @Override
    public void onError(String message) {
        // An error becomes a null list, which done treats as a failure.
        onLoaded(null);
    }

    /** A null list is a failed load. */
    void done(ArrayList loaded) {
        // Drops a result that arrives after onPageHidden has already given up the request.
        if (!loading) {
            return;
        }
        loading = false;
        taskId = -1;
        progress.setVisibility(View.GONE);
        failed = loaded == null;
        // An empty page ends the list for good; a failed one does not.
        ended = !failed && loaded.isEmpty();
        footerText.setText(failed ? view.getContext().getString(R.string.ivynews_retry)
                : ended ? "" : view.getContext().getString(R.string.ivynews_load_more));
        int adInterval = builder.getConfig().getNativeAdInterval();
        // With interval 5, for example, a first page of 20 articles gets ads after the 5th, 10th,
        // 15th and 20th article whenever the ad layer has one; the count carries across pages.
        for (Object article : failed ? new ArrayList() : loaded) {
            items.add(article);
            articleCount++;
            if (adInterval > 0 && articleCount % adInterval == 0 && SelsaTec.hasNativeAd(AD_PLACEMENT, 2)) {
                View ad = SelsaTec.peekNativeAdViewWithLayout(AD_PLACEMENT, 2, R.layout.ivynews_native_ad_view, this);
                if (ad != null) {
                    items.add(ad);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void onPageShown() {
        // Reloads only a page that has nothing yet, such as one whose first load was cancelled
        // while it was hidden.
        if (items.isEmpty()) {
            load();
        }
    }

    /** A load still running is dropped. */
    public void onPageHidden() {
        if (loading) {
            NewsLoader.cancelRequest(taskId);
            // Clearing loading makes done ignore a late answer and lets the next load start
            // afresh.
            loading = false;
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof NewsModel) {
            builder.showWebPage(webPageGroup, ((NewsModel) item).url, ((NewsModel) item).title);
        } else if (item == null) {
            load();
        }
    }

    @Override
    public void onNativeAdClicked(ClientNativeAd nativeAd) {
        SelsaTec.track("news", "native ad clicked", nativeAd.placement, 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reaching the end loads the next page, but not after a failure, which waits for a footer
        // tap, and not while the list is still empty.
        if (!failed && !items.isEmpty() && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep recycled article rows apart from ad views, which are returned as
        // they are and never reused for articles.
        return items.get(position) instanceof View ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (items.get(position) instanceof View) {
            return (View) items.get(position);
        }
        NewsModel article = (NewsModel) items.get(position);
        View row = convertView != null ? convertView : inflater.inflate(R.layout.ivynews_item_text, parent, false);
        ((TextView) row.findViewById(R.id.ivynews_title)).setText(article.title);
        ((TextView) row.findViewById(R.id.ivynews_desc)).setText(article.summary);
        ((TextView) row.findViewById(R.id.ivynews_source)).setText(article.source);
        ((TextView) row.findViewById(R.id.ivynews_time)).setText(article.time > 0 ? DateUtils.getRelativeTimeSpanString(article.time) : "");
        return row;
    }
}
