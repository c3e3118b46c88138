/*
 * Screen that browses folders under a common root directory and lets the user multi-select files,
 * entering subfolders on tap and climbing back up on back. The list adaptor reads files and
 * itemCount from this activity and asks the editor which rows are checked. Each navigation or
 * selection change updates currentDir or the selection and reruns the shared loader runnable. The
 * editor gets the first chance at back presses, and the caller receives RESULT_OK only if a
 * selection changed.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.lock.meta.MCommonFile;
import com.valvatec.lock.view.Help;
import com.valvatec.lock.view.VCommonFileEditor;
import com.valvatec.lock.view.VCommonFileEditor$ICommonFileEditorTarget;

import java.io.File;
import java.util.List;

public class ExploreCommonFile extends AbsActivity implements VCommonFileEditor$ICommonFileEditorTarget {
    @butterknife.InjectView(R.id.abs_list)
    ListView listView;

    @butterknife.InjectView(R.id.progressBar)
    View progressBar;
    @butterknife.InjectView(R.id.tips)
    View tips;
    @butterknife.InjectView(R.id.title)
    TextView title;

    VCommonFileEditor editor;
    File currentDir;
    List files;

    /**
     * Row count reported by the list adaptor, kept apart from files.
     */
    int itemCount;
    /**
     * Set by any selection change; decides whether the screen finishes with RESULT_OK.
     */
    boolean changed;
    boolean normal;

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_action_back_dark;
    }

    @Override
    protected void readExtras(Intent intent) {
        // A fresh start always begins at the common root; only restored state can resume inside a
        // subfolder.
        normal = intent.getBooleanExtra("normal", false);
        currentDir = MCommonFile.rootDir;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("normal", normal);
        // File is Serializable, so the current folder survives recreation; restoreState reads both
        // keys back.
        outState.putSerializable("root", currentDir);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        normal = savedState.getBoolean("normal");
        currentDir = (File) savedState.getSerializable("root");
    }

    @butterknife.OnClick(R.id.select_all)
    public void onSelectAll() {
        // Selects every entry of the folder shown.
        editor.selectAll();
    }

    @Override
    protected boolean setupHelp() {
        Help.show(
                shareBar,
                helpScrollView,
                R.drawable.ic_menu_edit_help, 1, R.string.help_edit_mode,
                R.drawable.ic_action_select_all_help, 1, R.string.help_select_all_files,
                R.drawable.ic_action_secure_help, 1, R.string.help_lock_file
        );
        return true;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.mat_list_v_nor);
        // Injection must follow setContentView so that the annotated fields find their views.
        ButterKnife.inject(this);
        setToolbarTitle(R.string.hide_file);
        findViewById(R.id.search_button).setVisibility(View.GONE);
        lockContainer.setLock(true);
        // The editor is created before the adaptor and the first load, because binding a row asks
        // the editor whether it is checked.
        editor = new VCommonFileEditor(lockContainer, this);
        listView.setAdapter(new FileListAdaptor(this,
                new CListViewScroller(listView), R.layout.list_item_dir));
        loader.run();
    }

    @Override
    public byte getEditMode() {
        return 2;
    }

    @Override
    public boolean isSelectable() {
        return true;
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
    public void onFileClick(int position) {
        // A tap on a plain file does nothing here; only folders are entered.
        File file = (java.io.File) files.get(position);
        if (file.isDirectory()) {
            lockContainer.setLock(true);
            title.setText(file.getName());
            // Shows a back icon on the left of the folder title.
            title.setCompoundDrawablesWithIntrinsicBounds(
                    getResources()
                            .getDrawable(R.drawable.ic_action_back_dark), null, null, null);
            currentDir = file;
            loader.run();
        }
    }

    @Override
    public void onSelectionStart() {
    }

    @Override
    public void onSelectionEnd() {
    }

    @Override
    public void onSelectionChanged() {
        // Marks the screen as changed and reloads so the checked marks are redrawn.
        changed = true;
        loader.run();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed by the editor first, then by climbing one folder; only at the root does
        // the activity finish.
        if (editor != null && editor.handleBack()) {
        } else if (!goUp()) {
            if (changed) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    boolean goUp() {
        // Absolute paths are compared rather than File objects, so the root is recognised however
        // it was reached.
        if (currentDir.getAbsolutePath().equals(MCommonFile.rootDir.getAbsolutePath())) {
            return false;
        }
        // Example: from root/a/b one back moves to root/a, a second to root, and a third finishes
        // the screen.
        currentDir = currentDir.getParentFile();
        title.setText(currentDir.getName());
        loader.run();
        return true;
    }

    /**
     * Created at field initialization, so it exists before initViews runs it.
     */
    Runnable loader = new FileListLoader(this);

    @Override
    public File getCurrentDir() {
        return currentDir;
    }

    @Override
    public List getFiles() {
        return files;
    }
}
