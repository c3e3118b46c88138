/*
 * Lists every package that has a launcher activity, once each, as a multi-choice list, and keeps
 * the chosen package names in selected. Position i of the list is packages.get(i), because labels
 * and packages are filled together. onCreate may preload selected from a stored profile before the
 * view exists. onCreateView and setSelectedApps copy selected onto the ticks, and onItemClick
 * copies ticks back into it.
 */
package com.valvatec.lock.view;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvatec.lock.meta.MProfiles;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps, each with a tick; a profile named in the arguments starts with its own
 * apps ticked. The ticked packages are saved as a profile.
 */
public class AppsFragment extends Fragment implements AdapterView.OnItemClickListener {
    ListView list;
    final List<String> packages = new ArrayList<String>();
    /**
     * Replaced as a whole by onCreate and setSelectedApps. getSelectedApps hands out this live
     * list, not a copy.
     */
    ArrayList<String> selected = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no profile name, nothing starts ticked.
        String name = getArguments() == null ? null : getArguments().getString("profile_name");
        if (name != null) {
            selected = new ArrayList<String>(MProfiles.getApps(name));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PackageManager pm = getActivity().getPackageManager();
        List<CharSequence> labels = new ArrayList<CharSequence>();
        // onCreateView can run again for the same fragment. Without clearing, packages would grow
        // and no longer line up with the new list's positions.
        packages.clear();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // A package with several launcher activities appears once, under the label of the
            // first one returned.
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
                labels.add(info.loadLabel(pm));
            }
        }
        list = new ListView(getActivity());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_list_item_multiple_choice, labels));
        list.setOnItemClickListener(this);
        // Must follow setAdapter, since ticks are set by position.
        showSelection();
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String app = packages.get(position);
        // Removing first, then adding only if ticked, keeps each package at most once. For
        // example, tapping a ticked row unticks it, removes it, and adds nothing back.
        selected.remove(app);
        if (list.isItemChecked(position)) {
            selected.add(app);
        }
    }

    public List getSelectedApps() {
        return selected;
    }

    /** Ticks the given packages only; null ticks none. */
    public void setSelectedApps(ArrayList apps) {
        // Copied so later ticks do not change the caller's list. Before the view exists, list is
        // null and onCreateView shows the ticks instead.
        selected = apps == null ? new ArrayList<String>() : new ArrayList<String>(apps);
        if (list != null) {
            showSelection();
        }
    }

    /** Stores the profile under the name with the given apps, or the ticked ones when null. */
    public void saveProfile(String name, List<String> apps) {
        MProfiles.saveProfile(name, apps == null ? selected : apps);
    }

    private void showSelection() {
        for (int i = 0; i < packages.size(); i++) {
            // Packages in selected that are no longer installed match no row. They stay in
            // selected and are saved with the profile again.
            list.setItemChecked(i, selected.contains(packages.get(i)));
        }
    }
}
