package com.valvatec.api.lib.controller;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Follows a list's scrolling for its CListViewAdaptor: rows bound during a fling are bound again
 * once the list comes to rest.
 */
public class CListViewScroller implements AbsListView.OnScrollListener {
    private final AbsListView list;
    private boolean fling;

    public CListViewScroller(AbsListView list) {
        this.list = list;
        // Takes the list's single scroll listener slot, so a listener set later replaces this one.
        list.setOnScrollListener(this);
    }

    public boolean isFling() {
        return fling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean wasFling = fling;
        fling = scrollState == SCROLL_STATE_FLING;
        // Only the change out of a fling rebinds, so rows bound with fling true get a full bind.
        if (wasFling && !fling && list.getAdapter() != null) {
            ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
