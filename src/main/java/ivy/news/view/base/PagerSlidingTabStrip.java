/*
 * Keeps a horizontally scrolling row of TextView tabs in step with a ViewPager. setViewPager must
 * run after the pager has its adapter: it builds one tab per adapter page from the page titles and
 * takes the pager's page-change listener slot for the strip itself. Other code therefore registers
 * through setOnPageChangeListener, and that delegate gets each callback after the strip has
 * handled it. onPageSelected records the selected index, recolours the tabs and scrolls the chosen
 * one toward the centre, and onDraw then paints the indicator bar under the tab at that index.
 */
package ivy.news.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs over a ViewPager, one per page, with a line under the selected tab; a
 * tap on a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    /**
     * Pixels per dp, used to scale the padding and the indicator height; at density 2 the 12 dp
     * tab padding becomes 24 px and the 3 dp bar becomes 6 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private ViewPager pager;
    private OnPageChangeListener delegate;
    private int selected;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to at least the strip's width when the tabs together are narrower
        // than the strip.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the indicator bar would never be
        // painted.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.setOnPageChangeListener(this);
        // Clearing first lets setViewPager be called again without adding a second set of tabs.
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the loop index for the click listener to capture.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Brings colours, scroll position and indicator in line with the pager's current page; a
        // delegate that is already set is told about it too.
        onPageSelected(pager.getCurrentItem());
    }

    /** Hears the pager's page changes after the strip has followed them. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when selected has no tab, for example before any tabs exist, and
        // then nothing is drawn.
        View tab = tabs.getChildAt(selected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - 3 * density, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with a 400 px strip and a 100 px tab at left 500, the target is 500
            // - (400 - 100) / 2 = 350; smoothScrollTo keeps the target within the scrollable
            // range, so tabs near either end stay at the edge.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
        if (delegate != null) {
            delegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }
    }
}
