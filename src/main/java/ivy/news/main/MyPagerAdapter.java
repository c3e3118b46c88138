/*
 * Sizes its page array from NewsLoader's category count at construction and builds each ListPager
 * on the first instantiation of its position. destroyItem only detaches the page's view, so a page
 * scrolled away and back keeps the articles it already loaded. The ListPager object itself is the
 * pager's key, matched to its view in isViewFromObject.
 */
package ivy.news.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import ivy.news.core.NewsLoader;
import ivy.news.page.ListPager;

/**
 * One ListPager page per category, made when the pager first asks for it and kept.
 */
class MyPagerAdapter extends PagerAdapter {
    final NewsBuilder builder;
    final Context context;
    final NewsBuilder webPageHost;
    private final ListPager[] pagers;

    MyPagerAdapter(NewsBuilder builder, Context context, NewsBuilder webPageHost) {
        this.builder = builder;
        this.context = context;
        this.webPageHost = webPageHost;
        pagers = new ListPager[NewsLoader.getCategoryCount()];
    }

    ListPager getPager(int position) {
        // Positions out of range, and pages not yet built, give null.
        return position >= 0 && position < pagers.length ? pagers[position] : null;
    }

    @Override
    public int getCount() {
        return pagers.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return NewsLoader.getCategoryTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (pagers[position] == null) {
            // Each page opens its articles through webPageHost and lays them over the builder's
            // root view.
            pagers[position] = new ListPager(webPageHost, context, position, (ViewGroup) builder.rootView);
        }
        container.addView(pagers[position].getView());
        return pagers[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ListPager) object).getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ListPager) object).getView() == view;
    }
}
