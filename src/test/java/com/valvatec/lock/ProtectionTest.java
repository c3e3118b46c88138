/*
 * Tests ProtectService's floating panel, a GridView whose first row is the protection switch
 * followed by one row per saved profile, and its foreground check that starts PatternActivity.
 * Every test begins with panel(), which sets the paused flag and the "sn" preference. panel() then
 * takes the ProtectService start intent that App recorded, builds the service from it, and passes
 * the first notification's content intent to onStartCommand so the panel opens. Rows are clicked
 * through the grid, and results are read from rows, preferences, toasts, started activities and
 * notifications. The service field is shared state that panel() must fill before a test touches
 * it.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.valvatec.lock.meta.MProfiles;
import com.valvatec.lock.meta.Pref;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    /**
     * The Robolectric application, whose shadow records started services and activities.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Set by panel(); null until that helper runs.
     */
    private ProtectService service;

    @Before
    public void profiles() {
        // Saved before each test in this order, so the panel is expected to show Default at row 1
        // and Work at row 2; Default is expected to be the active profile at first.
        MProfiles.saveProfile("Default", Arrays.asList("com.bank"));
        MProfiles.saveProfile("Work", Arrays.asList("com.mail"));
    }

    /** Creates the service App.onCreate started; with "sn" set, its notification opens the panel. */
    private GridView panel(boolean paused) throws Exception {
        // Set before the service is built, so the protection row's first state reflects it.
        Pref.setProtectPaused(paused);
        // commit writes synchronously, so the flag is stored before the service reads it.
        App.getPrefs().edit().putBoolean("sn", true).commit();
        Intent started;
        // Drains started-service intents until it reaches the ProtectService one, skipping any
        // other service App started earlier.
        do {
            started = shadowOf(context).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ProtectService.class.getName()));
        // Only create() is run; the start command comes next with the notification's intent
        // instead of the recorded one.
        service = Robolectric.buildService(ProtectService.class, started).create().get();
        // The first posted notification is taken to be the service's; its PendingIntent shadow
        // yields the saved intent that opens the panel.
        Intent widget = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        service.onStartCommand(widget, 0, 1);
        // Runs queued main-thread work so the grid has built its rows before they are read.
        idle();
        return (GridView) service.panel.findViewById(R.id.switches);
    }

    @Test
    public void panelListsProtectionThenProfilesWithTheActiveOneChecked() throws Exception {
        GridView grid = panel(false);
        // One protection row plus the two profiles from the setup.
        assertEquals(3, grid.getChildCount());
        assertRow(grid, 0, "Protecting", true);
        assertRow(grid, 1, "Default", true);
        assertRow(grid, 2, "Work", false);
    }

    @Test
    public void tappingPausedProtectionResumesIt() throws Exception {
        GridView grid = panel(true);
        // Clearing notifications first makes the later count of 1 show exactly what resuming
        // posts.
        notifications().cancelAll();
        assertRow(grid, 0, "Protection paused", false);
        // A foreground event for com.bank, an app of the active Default profile, one second ago
        // gives the check something to lock once protection resumes.
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("com.bank", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        // Resuming runs the foreground check at once, so the lock for com.bank is the next started
        // activity.
        assertEquals(PatternActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        assertRow(grid, 0, "Protecting", true);
        assertFalse(Pref.isProtectPaused());
        assertEquals("Protecting", ShadowToast.getTextOfLatestToast());
        // Resuming posts a single notification again after the earlier cancelAll.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    public void tappingProtectionWhileOnPausesThroughToggleActivityAndCloses() throws Exception {
        GridView grid = panel(false);
        // Tapping while protection is on does not pause it directly; it starts ToggleActivity and
        // closes the panel, and the flag stays false until that activity runs.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        Intent toggle = shadowOf(context).getNextStartedActivity();
        assertEquals(ToggleActivity.class.getName(), toggle.getComponent().getClassName());
        assertFalse(service.panel.isAttachedToWindow());
        assertFalse(Pref.isProtectPaused());
        // Only onCreate is run; the activity is expected to set the paused flag and finish there.
        Activity activity = Robolectric.buildActivity(ToggleActivity.class, toggle).create().get();
        assertTrue(activity.isFinishing());
        assertTrue(Pref.isProtectPaused());
    }

    @Test
    public void tappingAnotherProfileMakesItActive() throws Exception {
        GridView grid = panel(false);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // A countdown task is queued through App.execute after the click and awaited for up to ten
        // seconds, which gives work the click queued there time to run if that executor runs tasks
        // in order. The idle then applies the resulting row changes on the main thread.
        final CountDownLatch done = new CountDownLatch(1);
        App.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle();
        // The chosen profile is stored under active_profile, and the rows swap their checked
        // states.
        assertEquals("Work", App.getPrefs().getString("active_profile", null));
        assertRow(grid, 1, "Default", false);
        assertRow(grid, 2, "Work", true);
    }

    @Test
    public void closeClosesThePanel() throws Exception {
        panel(false);
        // The panel's close button detaches it from the window.
        service.panel.findViewById(R.id.close).performClick();
        idle();
        assertFalse(service.panel.isAttachedToWindow());
    }

    @Test
    public void anAppOfTheActiveProfileInFrontBringsUpThePatternLockUnlessPaused() throws Exception {
        // Builds the service with protection paused, so the first check must start nothing.
        panel(true);
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("com.bank", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Even with com.bank in front, a paused service starts no activity.
        service.startProtect();
        idle();
        assertNull(shadowOf(context).getNextStartedActivity());

        // Unpausing and checking again starts PatternActivity for the same foreground app.
        Pref.setProtectPaused(false);
        service.startProtect();
        idle();
        assertEquals(PatternActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        // Two seconds later the same app is still the latest in front, and the test expects no
        // second lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // still in front: not locked again
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    /**
     * Reads a row's title text and the checked state of its CompoundButton; it needs the grid to
     * have created its child views.
     */
    private void assertRow(GridView grid, int position, String title, boolean checked) {
        View row = grid.getChildAt(position);
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(checked, ((CompoundButton) row.findViewById(R.id.state)).isChecked());
    }

    /**
     * Gives the NotificationManager whose shadow lists posted notifications.
     */
    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Runs tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
