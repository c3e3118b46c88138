/*
 * Screen listing the common folders, with an add button that opens the file explorer and a row tap
 * that opens a single folder, both under request code 1000. Returning from either reloads the
 * entries: loadEntries hands the shared refresher to the SafeApi executor. The list adaptor reads
 * entries and entryCount from here and asks the editor which rows are checked. Selection start and
 * end hide and show the add button, and any selection change sets changed, so the caller later
 * gets RESULT_OK.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.applock.security.password.master.R;
import com.valvatec.api.SafeApi;
import com.valvatec.api.lib.Utils;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.lock.view.Help;
import com.valvatec.lock.view.ShowDialogPresenter;
import com.valvatec.lock.view.VFileEditor;
import com.valvatec.lock.view.VFileEditor$IFileEditorTarget;
import com.valvatec.lock.view.sharedpreferences;

import java.util.Calendar;
import java.util.List;

public class ExploreCommonFolder extends AbsActivity implements VFileEditor$IFileEditorTarget {
    @InjectView(R.id.abs_list)
    ListView listView;
    @InjectView(R.id.progressBar)
    View progressBar;
    @InjectView(R.id.tips)
    TextView tips;
    @InjectView(R.id.tips_ll)
    LinearLayout tips_ll;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.add)
    View addButton;

    VFileEditor editor;
    List entries;

    int entryCount;
    boolean changed;
    private sharedpreferences prefs;
    @OnClick(R.id.add)
    public void onAdd() {
        // Opens the file explorer with the normal extra set to true; that screen saves and
        // restores the extra with its state.
        startActivityForResult(
                new Intent(this, ExploreCommonFile.class)
                        .putExtra("normal", true), 1000);
    }

    @Override
    protected void handleResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Reloads whatever the resultCode, so a canceled child screen still triggers a refresh.
        if (requestCode == 1000) {
            loadEntries();
        }
    }

    @Override
    protected boolean setupHelp() {
        Help.show(
                shareBar,
                helpScrollView,
                R.drawable.ic_action_new, 1, R.string.help_add_file,
                R.drawable.ic_menu_edit_help, 1, R.string.help_edit_mode,
                R.drawable.ic_action_select_all_help, 1, R.string.help_select_all_files,
                R.drawable.ic_action_not_secure_help, 1, R.string.help_unlock_file
        );
        return true;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.mat_list_v_nor);
        ButterKnife.inject(this);
        prefs=new sharedpreferences(this);
        String date=prefs.getLastDate();
        Calendar cal=Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the three parts are joined with no
        // separators or padding.
        String newdate=""+cal.get(Calendar.YEAR)+(cal.get(Calendar.MONTH)+1)+cal.get(Calendar.DAY_OF_MONTH);
        // the dialog is offered at most once per day
        if(date==null||!date.equals(newdate)){
            if(!prefs.isDialogDisabled()){
                ShowDialogPresenter.show(this,null);
                Log.i("five3",prefs.isDialogDisabled()+"-----");
            }
            // The date is stored even when the dialog is disabled, so the check is skipped for the
            // rest of that day either way.
            prefs.setLastDate(newdate);
        }
        setToolbarTitle(R.string.hide_file);
        ((ImageButton) findViewById(R.id.encrypt)).setImageResource(R.drawable.ic_action_not_secure);
        findViewById(R.id.search_button).setVisibility(View.GONE);
        // Select all is hidden here, and this screen also reports isSelectable as false.
        findViewById(R.id.select_all).setVisibility(View.GONE);
        // The editor must exist before setupList and loadEntries, because binding a row asks it
        // whether that row is checked.
        editor = new VFileEditor(lockContainer, this);
        setupList();
        loadEntries();
    }

    protected void setupList() {
        listView.setAdapter(new FolderListAdaptor(this,
                new CListViewScroller(listView), R.layout.list_item_dir));
    }

    protected void loadEntries() {
        // The add button is shown on every reload, except while a selection is under way.
        addButton.setVisibility(lockContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The refresher is handed to the SafeApi instance's execute rather than run directly here.
        SafeApi.getInstance(this).execute(refresher);
    }

    Runnable refresher = new FolderListLoader(this);

    @Override
    public byte getEditMode() {
        return 2;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public boolean isLockable() {
        return false;
    }

    @Override
    public int getMenuMode() {
        return 0;
    }

    @Override
    public void onEntryClick(int position) {
        // Only the row position is passed, as the entry extra.
        startActivityForResult(
                new Intent(this, ExploreCommonSingleFolder.class)
                        .putExtra("entry", position), 1000);
    }

    @Override
    public void onSelectionStart() {
        // addButton is null before injection and after reset, hence the check.
        if (addButton != null) {
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectionEnd() {
        if (addButton != null) {
            addButton.setVisibility(View.VISIBLE);
        }
        // Rows are refreshed after selection ends.
        Utils.refreshList(listView);
    }

    @Override
    public void onSelectionChanged() {
        changed = true;
        loadEntries();
    }

    @Override
    public void onBackPressed() {
        // There is no folder level to climb on this screen, so back either goes to the editor or
        // finishes the activity.
        if (editor == null || !editor.handleBack()) {
            if (changed) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This screen created the editor, so it releases it before the base teardown.
        if (editor != null) {
            editor.release();
        }
        super.onDestroy();
    }
}
