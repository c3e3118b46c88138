/*
 * Activity showing themes on two pager pages. The first page lists names that have a preview but
 * are not installed; the second lists installed themes plus a custom slot. The static lists and
 * current theme name are shared with LocalThemeAdapter and ThemeItemClickListener. loadThemes
 * fills those lists from preferences, checking each name with the package manager.
 * applyThemeContext builds the context used to draw themed screens, bringing in a theme package's
 * code only when its signature matches. Leaving the screen finishes it unless adShown was set by
 * an ad or the image picker.
 */
package com.valvatec.lock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.BaseActivity;
import com.valvatec.api.lib.Utils;
import com.valvatec.api.lib.controller.CListViewAdaptor;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.lock.async.ImageManager;
import com.valvatec.lock.meta.CustomTheme;
import com.valvatec.lock.meta.ThemeBridge;
import com.valvatec.lock.meta.ThemeGridHolder;
import com.valvatec.lock.view.FakePresenter;
import com.selsatec.client.SelsaTec;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class Themes extends BaseActivity {
    /**
     * Names with a preview that were never seen as installed packages; rebuilt by each loadThemes
     * and shown on page 0.
     */
    public static final ArrayList<String> installedThemes = new ArrayList<String>();
    /**
     * Installed theme packages in first-seen order, headed by "default". It is never cleared, and
     * seenThemes keeps duplicates out.
     */
    public static final ArrayList<String> localThemes = new ArrayList<String>();
    /**
     * "default", "custom" or a theme package name; set in initViews and by ThemeItemClickListener.
     */
    public static String currentTheme;
    /**
     * Packages already added to localThemes, used as a set; every value stored is true.
     */
    public static final HashMap<String, Boolean> seenThemes = new HashMap<String, Boolean>();

    ArrayList<String> tabTitles;
    @InjectView(R.id.tab_host)
    TabLayout tabHost;

    View localView;
    GridView localGrid;
    View remoteView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    Intent launchIntent;
    /**
     * When true, the next onStop keeps the activity open and only clears the flag.
     */
    boolean adShown = false;
    /**
     * Taken from the launch extra; makes Back open a lock screen instead of just finishing.
     */
    boolean showPatternOnBack;
    Intent nextIntent;
    private boolean pendingFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so every onResume reads the launch extras and can strip the one-shot ad extra.
        launchIntent = getIntent();
        initViews();
        fileHelper = new FileHelper(this);

        // A failed setup is only logged, and the activity carries on.
        if (fileHelper.needsSetup()) {
            try {
                fileHelper.setUp();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SelsaTec.onResume(this);
        // The ad extra is removed after use, so a later resume shows no second ad; adShown stops
        // the ad from closing the screen through onStop.
        if (launchIntent.getBooleanExtra("ris", false)) {
            SelsaTec.showFullAd("pause");
            launchIntent.removeExtra("ris");
            adShown = true;
        } else {
            adShown = false;
        }
        showPatternOnBack = launchIntent.getBooleanExtra("patter_in_ten", false);
        MyTracker.sendEvent("使用习惯", "下载主题", "主题界面展示", 1L);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void handleResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Any result is treated as the picked custom image, whatever the request code, and the
        // grid is redrawn so the custom cell shows it.
        CustomTheme.saveImage(data);
        try {
            Utils.refreshList(localGrid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    FileHelper fileHelper;

    public void initViews() {
        setContentView(R.layout.theme_page);
        tabTitles = new ArrayList<String>();
        tabTitles.add(getResources().getString(R.string.new_themes));
        tabTitles.add(getResources().getString(R.string.installed_themes));
        // Must come after setContentView, so tabHost and toolbar exist before the calls below use
        // them.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read before the adapters are set, because both bind their selected mark against
        // currentTheme.
        currentTheme = App.getPrefs().getString("theme", "default");
        final ViewPager pager = (ViewPager) findViewById(R.id.themes_pager);
        remoteView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.theme_grid, null, false);
        GridView remoteGrid = remoteView.findViewById(R.id.theme_grid);
        ProgressBar pb = remoteView.findViewById(R.id.progressBar);
        // Binding here only toggles the selected mark; the progress bar is passed to the base
        // adaptor.
        remoteGrid.setAdapter(new CListViewAdaptor(new CListViewScroller(remoteGrid), R.layout.theme_grid_it, pb) {
            @Override
            protected void bindView(int position, Object object, boolean fling) {
                ThemeGridHolder holder = (ThemeGridHolder) object;
                holder.selected.setVisibility(installedThemes.get(position).equals(currentTheme) ? View.VISIBLE : View.GONE);
            }

            @Override
            protected Object createHolder(View v) {
                return new ThemeGridHolder(v);
            }

            @Override
            public int getCount() {
                return installedThemes.size();
            }
        });
        remoteGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        localView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.theme_grid_local, null, false);
        localGrid = localView.findViewById(R.id.theme_grid);
        // The adapter and the click listener both hold this activity for its context, its flags
        // and localGrid.
        localGrid.setAdapter(new LocalThemeAdapter(this, new CListViewScroller(localGrid), R.layout.theme_grid_it));
        localGrid.setOnItemClickListener(new ThemeItemClickListener(this));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page 0 is the remote grid and page 1 the local grid; each view is made once and
                // added again whenever the pager asks.
                if (position == 0) {
                    container.addView(remoteView);
                    return remoteView;
                } else {
                    container.addView(localView);
                    return localView;
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        pager.setCurrentItem(1, true);
        pager.setCurrentItem(0);
        // The load is posted back to the main looper from a helper thread, so refreshAll and the
        // adapter updates run on the UI thread after initViews returns.
        runOnThread(this, new Handler(getMainLooper()), new Runnable() {
            @Override
            public void run() {
                refreshAll();
            }
        });
        tabHost.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    /**
     * The new thread only posts run to h while holding the monitor of ctx; run itself executes on
     * h's looper, not on that thread.
     */
    public static void runOnThread(final Context ctx, final Handler h, final Runnable run) {
        new Thread() {
            @Override
            public void run() {
                synchronized (ctx) {
                    h.post(run);
                }
            }
        }.start();
    }

    /**
     * Adds pkg to the list only the first time it is seen. It then disables the package's
     * ".Explore" component if it is not already disabled, without killing the app. Any package
     * manager error is swallowed.
     */
    protected static void enableTheme(ArrayList<String> themes, PackageManager pm, String pkg) {
        if (!seenThemes.containsKey(pkg)) {
            themes.add(pkg);
            seenThemes.put(pkg, true);
        }
        try {
            if (pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".Explore")) != PackageManager
                    .COMPONENT_ENABLED_STATE_DISABLED)
                pm.setComponentEnabledSetting(new ComponentName(pkg, pkg + ".Explore"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
        }
    }

    /** The stored themes: those installed on the device join the local list, the others with a preview the new. */
    public static void loadThemes() {
        // installedThemes is rebuilt on every load, while localThemes keeps growing and relies on
        // seenThemes to skip repeats.
        installedThemes.clear();
        if (localThemes.isEmpty())
            localThemes.add("default");
        SharedPreferences prefs = App.getPrefs();
        // The ";"-joined "themes-new" string takes priority, and the older "themes" set is read
        // only when it is absent; for example, "a.b;c.d" adds a.b and then c.d.
        String str = prefs.getString("themes-new", null);
        if (str == null) {
            Set<String> dt = prefs.getStringSet("themes", null);
            if (dt != null)
                for (String s : dt) {
                    addThemeIfValid(s);
                }
        } else {
            String[] dt = str.split(";");
            for (String s : dt) {
                addThemeIfValid(s);
            }
        }
    }

    /**
     * An installed package goes to localThemes through enableTheme. A missing package throws
     * NameNotFoundException, which is ignored; it then joins installedThemes only if it has a
     * preview and was never seen installed.
     */
    private static void addThemeIfValid(String s) {
        PackageManager pm = App.getContext().getPackageManager();
        try {
            pm.getPackageInfo(s, 0);
            enableTheme(localThemes, pm, s);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (!seenThemes.containsKey(s) && ImageManager.hasPreview(s))
            installedThemes.add(s);
    }


    public void notifyRemoteChanged() {
        ((BaseAdapter) ((GridView) remoteView.findViewById(R.id.theme_grid)).getAdapter()).notifyDataSetChanged();
    }

    /**
     * Reloads the static lists, then tells both grids to redraw; initViews calls it on the main
     * thread through runOnThread.
     */
    final void refreshAll() {
        loadThemes();
        ((BaseAdapter) ((GridView) localView.findViewById(R.id.theme_grid)).getAdapter()).notifyDataSetChanged();
        notifyRemoteChanged();
    }

    /**
     * For "custom", the application context is used. Otherwise, a package context is built for the
     * stored theme when it is installed and signed like this app, falling back to the application
     * context. A stored theme that is no longer installed is first removed from preferences. An
     * existing themeContext is kept unless it is null or its package was missing.
     */
    public static void applyThemeContext(Context ct) {
        Context base = ct.getApplicationContext();
        SharedPreferences p = App.getPrefs();
        String thm = p.getString("theme", null);
        if (thm != null && thm.equals("custom"))
            ThemeBridge.themeContext = base;
        else {
            if (thm != null) {
                try {
                    base.getPackageManager().getPackageInfo(thm, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // Drops the stale name and clears themeContext, so the block below rebuilds
                    // it.
                    p.edit().remove("theme").apply();
                    ThemeBridge.themeContext = null;
                    e.printStackTrace();
                }
            }
            if (ThemeBridge.themeContext == null) try {
                Context c = null;
                // Only a theme signed as this app is may bring its code in.
                if (thm != null && base.getPackageManager().checkSignatures(base.getPackageName(), thm) == PackageManager.SIGNATURE_MATCH) {
                    try {
                        c = base.createPackageContext(thm, CONTEXT_INCLUDE_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // commit writes at once, not in the background like apply.
                        p.edit().remove("theme").commit();
                        MyTracker.sendEvent("报错", "崩溃", Tools.getStackTraceString(e), 0L);
                    }

                }
                if (c == null)
                    c = base;
                else {
                    // Sets this app's loader as the parent of the theme package's class loader, so
                    // class lookups from theme code delegate to this app's loader first.
                    Field parentField = ClassLoader.class.getDeclaredField("parent");
                    parentField.setAccessible(true);
                    parentField.set(c.getClassLoader(), base.getApplicationContext().getClassLoader());
                }
                ThemeBridge.themeContext = c;
            } catch (Exception e) {
                // Any failure falls back to the application context and sends the stack trace as a
                // tracking event.
                ThemeBridge.themeContext = base;
                MyTracker.sendEvent("报错", Tools.getStackTraceString(e), "theme context", 0L);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        try {
            // Redraws the local grid on each resume so the selected mark follows the current
            // theme; errors are only logged.
            Utils.refreshList(localView.findViewById(R.id.theme_grid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Closes the screen on leaving unless adShown was set by the ad or the picker; the flag
        // then resets, so the following stop does close it.
        if (!adShown) {
            finish();
        } else {
            adShown = false;
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar's navigation button.
        if (!showPatternOnBack) {
            finish();
        } else {
            startFakeActivity();
        }
    }

    public void startFakeActivity() {
        // Types 0 to 3 map to the pattern screen and the three fake screens.
        int type = FakePresenter.getFakeType();
        Intent intent = null;
        switch (type) {
            case 0:
                intent = new Intent(this, PatternActivity.class);
                break;
            case 1:
                intent = new Intent(this, Fake1Activity.class);
                break;
            case 2:
                intent = new Intent(this, Fake2Activity.class);
                break;
            case 3:
                intent = new Intent(this, Fake3Activity.class);
                break;
        }
        startActivity(intent);
    }
}
