/*
 * Reacts to tab changes in the pager. It recolours the header with the selected tab's configured
 * color and moves the shown and hidden notifications from the previous page to the new one.
 */
package ivy.news.main;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
    final NewsBuilder builder;

    PageChangeListener(NewsBuilder builder) {
        this.builder = builder;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions at or past the extra page count are shifted down by it, and earlier ones keep
        // their index: with 2 extra pages, position 3 and position 1 both use color 1.
        int colorIndex = position >= builder.config.getExtraPageCount() ? (position - builder.config.getExtraPageCount()) : position;
        builder.applyHeaderColor(builder.config.getTabColor(colorIndex));
        if (builder.pagerAdapter != null) {
            // The old page is told it is hidden before currentPage is replaced, since its
            // reference is lost afterwards.
            if (builder.currentPage != null) {
                builder.currentPage.onPageHidden();
            }
            builder.currentPage = builder.pagerAdapter.getPager(position);
            if (builder.currentPage != null) {
                builder.currentPage.onPageShown();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
