/*
 * Tests the Themes activity, the lock activities it starts, and theme loading. setUp clears the
 * static theme lists and ThemeBridge state, then builds a catalog of two themes: t.one is an
 * installed package with a preview, and t.two has only a preview. start() launches Themes and
 * waits for the lists, which are filled from another thread. The tests check the local grid
 * (default, installed themes, custom image cell), the remote grid, and what selecting, picking an
 * image, pressing back and leaving do to preferences, toasts and started activities.
 * Fake2Activity's cover and the fallback of the theme context are tested on their own.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.valvatec.lock.async.ImageManager;
import com.valvatec.lock.meta.CustomTheme;
import com.valvatec.lock.meta.ThemeBridge;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * The app and its preferences are shared by the setup and every assertion on stored theme
     * keys.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = App.getPrefs();

    @Before
    public void setUp() throws Exception {
        // These lists and the ThemeBridge flag are static, so each test empties them to start
        // without themes from an earlier run.
        Themes.localThemes.clear();
        Themes.installedThemes.clear();
        Themes.seenThemes.clear();
        ThemeBridge.themeChanged = false;
        // The path ends in a slash because file names are appended to it by plain concatenation
        // further down.
        ImageManager.previewDir = Environment.getExternalStorageDirectory() + "/.locktheme/";
        new File(ImageManager.previewDir).mkdirs();
        // the catalog: t.one is installed, t.two only has its preview
        prefs.edit().putString("themes-new", "t.one;t.two").apply();
        // Installing a package named t.one makes it a local theme; t.two stays uninstalled and so
        // belongs to the remote list.
        PackageInfo info = new PackageInfo();
        info.packageName = "t.one";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Empty preview files are enough for both themes to count as having a preview.
        new File(ImageManager.previewDir + "t.one").createNewFile();
        new File(ImageManager.previewDir + "t.two").createNewFile();
    }

    /**
     * Waits up to 500 rounds of 10 ms, about five seconds, for localThemes to fill, idling the
     * main looper each round so posts from the loading thread run.
     */
    private Themes start(boolean patternInTen) throws Exception {
        Intent intent = new Intent(app, Themes.class).putExtra("patter_in_ten", patternInTen);
        Themes themes = Robolectric.buildActivity(Themes.class, intent).setup().get();
        for (int i = 0; i < 500 && Themes.localThemes.isEmpty(); i++) { // refreshAll comes from a thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return themes;
    }

    private View cell(Themes themes, int position) {
        // Asks the adapter for a fresh view of that cell and returns its selection marker; VISIBLE
        // marks the theme in use.
        return themes.localGrid.getAdapter().getView(position, null, themes.localGrid).findViewById(R.id.theme_selected);
    }

    private void click(Themes themes, int position) {
        // No child view is passed, and the position doubles as the row id.
        themes.localGrid.performItemClick(null, position, position);
    }

    @Test
    public void bothTabsShowTheirThemes() throws Exception {
        Themes themes = start(false);
        assertEquals(2, themes.tabHost.getTabCount());
        assertEquals("New", themes.tabHost.getTabAt(0).getText());
        assertEquals("Installed", themes.tabHost.getTabAt(1).getText());
        // With no theme chosen, the local grid holds the default, t.one and the custom cell, in
        // that order.
        assertEquals(3, themes.localGrid.getCount()); // default, t.one, the custom cell
        GridView remote = (GridView) themes.remoteView.findViewById(R.id.theme_grid);
        assertEquals(1, remote.getCount());
        // installedThemes is expected to hold t.two, the catalog theme with no package, which the
        // single remote cell shows.
        assertEquals("t.two", Themes.installedThemes.get(0));
        assertEquals(View.VISIBLE, cell(themes, 0).getVisibility());
        assertEquals(View.GONE, cell(themes, 1).getVisibility());
        // Loading is expected to disable t.one's t.one.Explore component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName("t.one", "t.one.Explore")));
        // A .nomedia file is expected in the preview folder once the themes are shown.
        assertTrue(new File(ImageManager.previewDir, ".nomedia").exists());
    }

    @Test
    public void choosingALocalThemeStoresItAndStartsTheCoveredLock() throws Exception {
        // fake_type 2 selects which lock screen starts after a theme is applied; here
        // Fake2Activity is expected.
        prefs.edit().putInt("fake_type", 2).apply();
        Themes themes = start(false);
        click(themes, 1);
        assertEquals("t.one", prefs.getString("theme", null));
        assertTrue(ThemeBridge.themeChanged);
        assertEquals("Theme applied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cell(themes, 1).getVisibility());
        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals(Fake2Activity.class.getName(), next.getComponent().getClassName());

        // A second tap on the theme in use only shows a toast: nothing starts and the stored theme
        // stays t.one.
        click(themes, 1); // the one in use
        assertEquals("This theme is in use", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(themes).getNextStartedActivity());
        assertEquals("t.one", prefs.getString("theme", null));
    }

    @Test
    public void lastCellPicksTheCustomImage() throws Exception {
        Themes themes = start(false);
        // Position 2, the last cell, opens a content picker for a result instead of applying a
        // theme.
        click(themes, 2);
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 4 by 4 PNG in the cache folder gives the picker result a file that can be
        // decoded.
        File image = new File(app.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(image);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // An OK result with the file's Uri is expected to store theme custom, save a background,
        // and move the selection marker from the default cell to the custom one.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("custom", prefs.getString("theme", null));
        assertNotNull(CustomTheme.loadBackground());
        assertEquals(View.VISIBLE, cell(themes, 2).getVisibility());
        assertEquals(View.GONE, cell(themes, 0).getVisibility());
        // the lock in that theme shows the picked image
        PatternActivity lock = Robolectric.buildActivity(PatternActivity.class).setup().get();
        View page = ((android.view.ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0);
        // A lock built after that uses the picked image as its page background, which the 4-pixel
        // width confirms.
        assertEquals(4, ((android.graphics.drawable.BitmapDrawable) page.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void backShowsTheLockOnlyWhenAsked() throws Exception {
        // With patter_in_ten set, back keeps Themes open and starts PatternActivity; without it,
        // back finishes the activity.
        Themes themes = start(true);
        themes.onBackPressed();
        assertFalse(themes.isFinishing());
        assertEquals(PatternActivity.class.getName(),
                shadowOf(themes).getNextStartedActivity().getComponent().getClassName());

        themes = start(false);
        themes.onBackPressed();
        assertTrue(themes.isFinishing());
    }

    @Test
    public void theFullAdOfTheLaunchShowsOnceAndLeavingThenCloses() throws Exception {
        // The ris extra marks a launch that shows a full-screen ad.
        Intent intent = new Intent(app, Themes.class).putExtra("ris", true);
        ActivityController<Themes> controller = Robolectric.buildActivity(Themes.class, intent).setup();
        // The first stop, while the ad covers the activity, must not finish it.
        controller.pause().stop(); // the full ad covers it
        assertFalse(controller.get().isFinishing());
        // After coming back from the ad, the next time the activity is left it is expected to
        // finish.
        controller.restart().start().resume().pause().stop(); // back from the ad, then away
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theCoverHidesTheLockUntilALongPressAndATapLeaves() {
        // Fake2Activity shows fingerprint text over the pattern view; a long press on the key
        // removes the cover, and a plain tap finishes the activity.
        Fake2Activity fake = Robolectric.setupActivity(Fake2Activity.class);
        assertEquals("Touch the fingerprint sensor", ((TextView) fake.findViewById(R.id.fake_text)).getText().toString());
        assertNotNull(fake.patternView);
        View key = fake.findViewById(R.id.fake_key);
        assertEquals(View.VISIBLE, fake.cover.getVisibility());
        key.performLongClick();
        assertEquals(View.GONE, fake.cover.getVisibility());
        assertFalse(fake.isFinishing());
        key.performClick();
        assertTrue(fake.isFinishing());
    }

    @Test
    public void themeContextFallsBackToTheAppWhenThePackageIsGone() {
        // The stored theme names a package that is not installed, so applyThemeContext is expected
        // to fall back to the app itself and remove the theme key.
        prefs.edit().putString("theme", "t.gone").apply();
        ThemeBridge.themeContext = null;
        Themes.applyThemeContext(app);
        assertSame(app, ThemeBridge.themeContext);
        assertFalse(prefs.contains("theme"));
    }
}
