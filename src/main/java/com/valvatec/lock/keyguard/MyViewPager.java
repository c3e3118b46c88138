package com.valvatec.lock.keyguard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The lock screen's pager (layout testviewpager): lock page, battery or clock page, news.
 */
public class MyViewPager extends ViewPager {

    /**
     * Constructor for layout inflation only; it behaves as a plain ViewPager.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
