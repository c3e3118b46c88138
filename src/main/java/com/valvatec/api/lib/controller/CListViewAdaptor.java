/*
 * getView inflates a row only when no recycled view comes in. It stores the row's holder from
 * createHolder in the view's tag, then binds it with the scroller's fling state, so bindView can
 * put off slow work. The scroller rebinds the rows when the fling ends.
 */
package com.valvatec.api.lib.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

/** An adapter over one row layout, with holders; a progress bar, if given, shows while it is empty. */
public abstract class CListViewAdaptor extends BaseAdapter {
    protected final CListViewScroller scroller;
    private final int layoutRes;
    private final ProgressBar progressBar;

    public CListViewAdaptor(CListViewScroller scroller, int layoutRes) {
        this(scroller, layoutRes, null);
    }

    public CListViewAdaptor(CListViewScroller scroller, int layoutRes, ProgressBar progressBar) {
        this.scroller = scroller;
        this.layoutRes = layoutRes;
        this.progressBar = progressBar;
    }

    /** fling: the list is flinging, so slow work may wait. */
    protected abstract void bindView(int position, Object holder, boolean fling);

    protected abstract Object createHolder(View view);

    @Override
    public Object getItem(int position) {
        // Always null, so callers take a row's data from the subclass, which reads it in bindView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            convertView.setTag(createHolder(convertView));
        }
        bindView(position, convertView.getTag(), scroller.isFling());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Each data change sets the progress bar: shown at a count of 0 and hidden at any other
        // count.
        if (progressBar != null) {
            progressBar.setVisibility(getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        super.notifyDataSetChanged();
    }
}
