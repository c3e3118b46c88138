/*
 * Lists the files of a single hidden folder. readExtras stores the index from the "entry" extra,
 * and initViews uses that index to load the folder entry, titles the screen with its name and
 * fills the list with one row per file. The screen turns search off and puts a back icon beside
 * the title.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;
import com.valvatec.api.SafeApi;
import com.valvatec.api.lib.controller.CListViewAdaptor;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.model.FolderEntry;

import java.io.File;

/** The files of one hidden folder, the one at index "entry" of the hidden folders of files. */
public class ExploreCommonSingleFolder extends AbsActivity {
    FolderEntry entry;
    int entryIndex;

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_action_back_dark;
    }

    @Override
    protected boolean isSearchable() {
        return false;
    }

    @Override
    protected void readExtras(Intent intent) {
        // With no extra, index 0 is used.
        entryIndex = intent.getIntExtra("entry", 0);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.mat_list_v_nor);
        ButterKnife.inject(this);
        // Relies on entryIndex having been set by readExtras before initViews runs, because the
        // lookup uses that index.
        entry = SafeApi.getInstance(this).getFolderById(2, entryIndex);
        ((TextView) findViewById(R.id.title)).setText(entry.name);
        // The list is filled at once from the loaded entry, so the select-all control and the
        // progress bar are hidden.
        findViewById(R.id.select_all).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        ListView list = (ListView) findViewById(R.id.abs_list);
        // getCount and bindView must agree: getCount reports entry.count(), and bindView indexes
        // entry.getFiles() by row position. With three files, rows 0 to 2 each show only the last
        // name segment of their path, so a path ending in /a.jpg shows a.jpg.
        list.setAdapter(new CListViewAdaptor(new CListViewScroller(list), R.layout.list_item_dir) {
            @Override
            protected void bindView(int position, Object holder, boolean fling) {
                ViewHolder vh = (ViewHolder) holder;
                vh.icon.setImageResource(R.drawable.ic_action_view_as_list);
                vh.appName.setText(new File(entry.getFiles().get(position)).getName());
                // The marker is shown on every row.
                vh.encrypted.setVisibility(View.VISIBLE);
            }

            @Override
            protected Object createHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public int getCount() {
                return entry.count();
            }
        });
    }
}
