/*
 * Wires the category tabs on the UI thread. It finds the tab strip and pager in the root view,
 * gives the pager a new adapter, binds the strip to the pager and applies the first tab's color.
 */
package ivy.news.main;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.norvomex.news.R;

import ivy.news.view.base.PagerSlidingTabStrip;

class SetupTabsRunnable implements Runnable {
    final NewsBuilder builder;

    SetupTabsRunnable(NewsBuilder builder) {
        this.builder = builder;
    }
    @Override
    public void run() {
        builder.tabStrip = (PagerSlidingTabStrip) builder.rootView.findViewById(R.id.ivynews_tabs);
        builder.pager = (ViewPager) builder.rootView.findViewById(R.id.ivynews_pager);
        builder.pagerAdapter = new MyPagerAdapter(builder, builder.context, builder);
        builder.pager.setAdapter(builder.pagerAdapter);
        // 4 dp is converted to pixels for the current screen, for example 8 px at density 2.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, builder.context.getResources()
                .getDisplayMetrics());
        builder.pager.setPageMargin(pageMargin);
        builder.tabStrip.setViewPager(builder.pager);
        builder.tabStrip.setOnPageChangeListener(builder.pageChangeListener);
        // ViewPager does not report its initial page as selected, so the header color for tab 0 is
        // applied here instead of through PageChangeListener.
        builder.currentColor = builder.config.getTabColor(0);
        builder.applyHeaderColor(builder.currentColor);
    }
}
