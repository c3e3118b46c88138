/*
 * Handles taps on the local theme grid, using the same cell layout as LocalThemeAdapter. The
 * trailing cell opens the image picker and sets adShown, so the activity survives onStop while the
 * picker is open. Any other cell that is not already active is stored as the theme in preferences
 * and in Themes.currentTheme. The cached theme context is then cleared and the grid redrawn.
 * Finally the lock screen matching the fake type is started and the switch is flagged in
 * preferences.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.Utils;
import com.valvatec.lock.meta.CustomTheme;
import com.valvatec.lock.meta.ThemeBridge;
import com.valvatec.lock.view.FakePresenter;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final Themes themes;

    ThemeItemClickListener(Themes themes) {
        this.themes = themes;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cell after the last list entry is the custom slot, matching getCount in the adapter.
        if (position == Themes.localThemes.size()) {
            CustomTheme.pickImage(themes);
            // Keeps Themes from finishing in onStop, so the picked image can come back through
            // handleResult.
            themes.adShown = true;
        } else {
            // Cleared so the activity finishes in onStop once the lock screen below has started.
            themes.adShown = false;
            SharedPreferences p = App.getPrefs();
            String newTheme = Themes.localThemes.get(position);
            // Compares against the stored name, which falls back to "default", so tapping the
            // active theme only shows a toast.
            if (!p.getString("theme", "default").equals(newTheme)) {
                if (newTheme.equals("default")) {
                    Themes.currentTheme = "default";
                    // The default theme is stored as an absent key, which reads back as "default"
                    // through the same fallback.
                    p.edit().remove("theme").putBoolean("theme-switched", true).apply();
                } else {
                    Themes.currentTheme = newTheme;
                    p.edit().putString("theme", newTheme).putBoolean("theme-switched", true).apply();
                }
                MyTracker.sendEvent("使用习惯", "使用主题", newTheme, 1L);
                // A null themeContext makes applyThemeContext build a fresh context for the new
                // package on its next call.
                ThemeBridge.themeChanged = true;
                ThemeBridge.themeContext = null;
                Toast.makeText(themes, R.string.use_theme_success, Toast.LENGTH_SHORT).show();
                Utils.refreshList(themes.localGrid);
                // Fake type 0 opens the pattern screen and types 1 to 3 open the three fake
                // screens.
                switch (FakePresenter.getFakeType()) {
                    case 0:
                        themes.nextIntent = new Intent(themes.getApplication(), PatternActivity.class);
                        break;
                    case 1:
                        themes.nextIntent = new Intent(themes.getApplication(), Fake1Activity.class);
                        break;
                    case 2:
                        themes.nextIntent = new Intent(themes.getApplication(), Fake2Activity.class);
                        break;
                    case 3:
                        themes.nextIntent = new Intent(themes.getApplication(), Fake3Activity.class);
                        break;
                }
                // These intents are built on the application context and carry the new-task flag.
                themes.nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                themes.startActivity(themes.nextIntent);
                p.edit().putBoolean("theme-newtheme-sussful", true).apply();
            } else {
                Toast.makeText(themes, R.string.theme_in_using, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
