package com.valvatec.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applock.security.password.master.R;

/** The views of a list_item_dir row: its icon, its name and the selection marker. */
class ViewHolder {
    final ImageView icon;
    final TextView appName;
    final View encrypted;

    /**
     * Looks the three views up once per row, so rebinding needs no search; a missing id leaves
     * that field null.
     */
    ViewHolder(View row) {
        icon = row.findViewById(R.id.icon);
        appName = row.findViewById(R.id.app_name);
        encrypted = row.findViewById(R.id.encrypted);
    }
}
