/*
 * Looks up the selection marker and preview image of one theme cell once, so the grid can reuse
 * them.
 */
package com.valvatec.lock.meta;

import android.view.View;
import android.widget.ImageView;

import com.applock.security.password.master.R;

/** The views of one theme cell (theme_grid_it). */
public class ThemeGridHolder {
    public final View selected;
    public final ImageView preview;

    public ThemeGridHolder(View v) {
        selected = v.findViewById(R.id.theme_selected);
        preview = v.findViewById(R.id.theme_preview);
    }
}
