/*
 * Builds the content panel of a desktop widget: a close button and a grid of switches, the first
 * for pausing or resuming protection, then one per stored profile. createView inflates the panel
 * and wires a fresh adapter to the grid. refreshSwitches later finds that grid inside the
 * container and hands it a newly built list, so both paths share createSwitchList.
 */
package com.valvatec.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.io.SafeDB;
import com.valvatec.lib.view.WidgetContainer;
import com.valvatec.lock.aidl.IWorker;
import com.valvatec.lock.meta.MProfiles;
import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.WidgetSwitch$Data;

import java.util.ArrayList;
import java.util.List;

public class DesktopWidgetView {
    public static View createView(Context context, WidgetContainer view, IWorker worker) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_content, view, false);
        v.findViewById(R.id.close).setOnClickListener(new PanelCloseListener(view));
        GridView switches = v.findViewById(R.id.switches);
        List<WidgetSwitch$Data> list = createSwitchList(context);
        // The adapter has no constructor taking its collaborators, so each field is assigned right
        // after creation.
        DesktopWidgetView$WidgetAdapter adapter = new DesktopWidgetView$WidgetAdapter();
        adapter.context = context;
        adapter.items = list;
        adapter.container = view;
        adapter.worker = worker;
        switches.setAdapter(adapter);
        switches.setOnItemClickListener(adapter.itemClickListener);
        return v;
    }

    public static void refreshSwitches(WidgetContainer view) {
        // Any failure, such as the grid not yet being present or holding another adapter type, is
        // printed and ignored, leaving the old switches shown.
        try {
            GridView switches = view.findViewById(R.id.switches);
            DesktopWidgetView$WidgetAdapter adapter = (DesktopWidgetView$WidgetAdapter) switches.getAdapter();
            adapter.setItems(createSwitchList(adapter.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<WidgetSwitch$Data> createSwitchList(Context context) {
        List<WidgetSwitch$Data> list = new ArrayList<WidgetSwitch$Data>();
        // Index 0 is always the protection switch, checked and titled as protecting when
        // protection is not paused; the click listener depends on this position.
        list.add(new WidgetSwitch$Data(context.getResources().getString(!Pref.isProtectPaused() ? R.string.protecting : R.string.pause_protect),
                R.drawable.protect_switch, !Pref.isProtectPaused(), true));
        // With no stored value the active name is Default, so a profile named Default is shown
        // checked in that case.
        String active = SafeDB.getInstance().getString("active_profile", "Default");
        for (String s : MProfiles.getProfileNames()) {
            list.add(new WidgetSwitch$Data(s, R.drawable.profile, s.equals(active), true));
        }
        return list;
    }
}
