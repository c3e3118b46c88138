/*
 * Feeds the local theme grid from the static lists and current theme name held by Themes. Cell 0
 * shows the bundled default background. The middle cells load preview images with Glide. One extra
 * trailing cell shows the custom background or an add button. Themes must have filled those lists
 * before the grid is drawn.
 */
package com.valvatec.lock;

import android.graphics.Bitmap;
import android.view.View;

import com.applock.security.password.master.R;
import com.bumptech.glide.Glide;
import com.valvatec.api.lib.controller.CListViewAdaptor;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.lock.async.ImageManager;
import com.valvatec.lock.meta.CustomTheme;
import com.valvatec.lock.meta.ThemeGridHolder;

class LocalThemeAdapter extends CListViewAdaptor {
    final Themes themes;

    LocalThemeAdapter(Themes themes, CListViewScroller scroller, int layout) {
        super(scroller, layout);
        this.themes = themes;
    }

    @Override
    protected void bindView(int position, Object holder, boolean fling) {
        // The scroller reports whether a fling is in progress, and the flag is inverted before it
        // is passed on as settled.
        bindHolder(position, holder, !fling);
    }

    protected void bindHolder(int position, Object holder, boolean settled) {
        ThemeGridHolder tholder = (ThemeGridHolder) holder;

        // Cell 0 always uses the bundled resource, never a preview file, whatever name localThemes
        // holds there.
        if (position == 0) {
            tholder.selected.setVisibility("default".equals(Themes.currentTheme) ? View.VISIBLE : View.GONE);
            tholder.preview.setImageResource(R.drawable.theme_bg);
        } else if (position == Themes.localThemes.size()) {
            if ("custom".equals(Themes.currentTheme)) {
                tholder.selected.setVisibility(View.VISIBLE);
                // With the custom theme active, its saved background is the preview; if none is
                // saved, the add icon is shown instead.
                Bitmap bg = CustomTheme.loadBackground();
                if (bg == null) {
                    tholder.preview.setImageResource(R.drawable.add_theme);
                } else {
                    tholder.preview.setImageBitmap(bg);
                }
            } else {
                tholder.selected.setVisibility(View.GONE);
                tholder.preview.setImageResource(R.drawable.add_theme);
            }
        } else {
            String nm = Themes.localThemes.get(position);
            tholder.selected.setVisibility(nm.equals(Themes.currentTheme) ? View.VISIBLE : View.GONE);
            // The path is the preview directory string joined directly to the package name, with
            // no separator added here.
            Glide.with(themes.getBaseContext()).load(ImageManager.previewDir + nm).into(tholder.preview);
        }
    }

    @Override
    protected Object createHolder(View view) {
        return new ThemeGridHolder(view);
    }

    @Override
    public int getCount() {
        // One cell more than the list, for the trailing custom-theme slot.
        return Themes.localThemes.size() + 1;
    }
}
