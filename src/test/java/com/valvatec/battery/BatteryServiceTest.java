/*
 * Robolectric tests of the battery overlay service. Setup takes the BatteryService start that the
 * application recorded when it launched, and runs it through create and a first start command.
 * Each test then fakes two things: the app in front, through usage-stats events, and the battery
 * state, through a sticky broadcast. startCheck records a start request, and request() runs it
 * against the same service instance. The overlay state that the assertions read lives in the
 * static fields container and batteryView, so the teardown removes the widget before the next
 * test.
 */
package com.valvatec.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.landavo.ads.AdManager;
import com.selsatec.client.SelsaTec;
import com.valvatec.data.Preference;
import com.valvatec.lib.view.WidgetContainer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    /**
     * The application Robolectric builds for each test. Its shadow records started services and
     * delivers broadcasts.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private BatteryService service;

    @Before
    public void startAsTheAppDoes() {
        // A home activity in the package "com.test.home", resolvable for MAIN/HOME.
        // inFront("com.test.home") puts this launcher in front.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.test.home";
        home.activityInfo.name = "Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        // The first recorded start must be BatteryService's, so this depends on the application
        // having started it during its own creation.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
        shadowOf(context).clearStartedServices(); // the other services App.onCreate started
        // Start id 1 goes to this first command. request() later passes id 2 for each further
        // request.
        service = Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1).get();
    }

    @After
    public void stop() {
        // batteryView and container are static and outlive the service object, so without this a
        // window or view from one test would reach the next.
        BatteryService.stopWidget();
    }

    @Test
    public void screenOnWhileChargingOnTheHomeScreenShowsLevelClockAndAd() {
        // Clears the ad manager's initialized flag and resumes an activity through the client
        // before the screen turns on. The test later expects exactly one child in bv_ad_view.
        AdManager.getInstance().initialized = false;
        SelsaTec.onResume(Robolectric.buildActivity(Activity.class).setup().get());
        inFront("com.test.home");
        battery(57, BatteryManager.BATTERY_STATUS_CHARGING);
        // The charger reports charging and home is in front. Idling the main looper delivers the
        // screen-on broadcast, which should record the start that request() runs.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        request();

        assertEquals(1, windows());
        View root = BatteryService.batteryView.getRootView();
        // Two-digit hours and minutes, such as "09:05". The date is one word followed by two
        // numbers joined by a slash, such as "Mon 5/7".
        assertTrue(text(root, R.id.bv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(root, R.id.bv_date).matches("\\S+ \\d{1,2}/\\d{1,2}"));
        // The battery image's drawable level carries the broadcast level of 57 unchanged.
        assertEquals(57, ((ImageView) root.findViewById(R.id.bv_battery)).getDrawable().getLevel());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bv_battery_status).getVisibility());
        // While charging, the unplugged tip is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.bv_no_plug_tip).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bv_ad_par).getVisibility());
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.bv_ad_view)).getChildCount());
    }

    @Test
    public void noOverlayWithAnotherAppInFrontOrWhenUnplugged() {
        inFront("com.other.app");
        // Even with the check forced, another app in front leaves container null, meaning no
        // overlay was added.
        BatteryService.startCheck(context, true);
        request();
        assertNull(BatteryService.container);

        inFront("com.test.home");
        // Discharging with home in front: the screen-on broadcast must not record any service
        // start.
        battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void withTheNotificationSettingTheServiceRunsInTheForeground() {
        // The default setup runs without a foreground notification. Writing 1 under "notification"
        // in the "cf" preferences before create makes the new instance start in the foreground.
        assertNull(shadowOf(service).getLastForegroundNotification());
        context.getSharedPreferences("cf", Context.MODE_PRIVATE).edit().putInt("notification", 1).commit();
        BatteryService foreground = Robolectric.buildService(BatteryService.class).create().get();
        int flags = shadowOf(foreground).getLastForegroundNotification().flags;
        // Only the ongoing bit is compared, so other flags on the notification do not matter.
        assertEquals(Notification.FLAG_ONGOING_EVENT, flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void aSecondRequestRefreshesAndStopWidgetTwiceIsHarmless() {
        inFront("com.test.home");
        BatteryService.startCheck(context, true);
        request();
        BatteryView first = BatteryService.batteryView;
        BatteryService.startCheck(context, true);
        request();
        // A second request keeps the same BatteryView and does not add a second window.
        assertSame(first, BatteryService.batteryView);
        assertEquals(1, windows());

        BatteryService.stopWidget();
        // Calling stopWidget with nothing showing must not throw.
        BatteryService.stopWidget();
        assertEquals(0, windows());
        assertNull(BatteryService.batteryView);
    }

    @Test
    public void aLongSwipeOrAFastFlingDismissesAndAShortSwipeDoesNot() {
        inFront("com.test.home");
        BatteryService.startCheck(context, true);
        request();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The first swipe covers a third of the width slowly and leaves the overlay. The second
        // covers three quarters of the width and dismisses it. For a 480 px display that is 160 px
        // against 360 px, each over 1000 ms.
        swipe(width / 3, 1000);
        assertNotNull(BatteryService.container);
        swipe(width * 3 / 4, 1000);
        assertNull(BatteryService.container);
        assertEquals(0, windows());

        BatteryService.startCheck(context, true);
        request();
        // The same 160 px (for a 480 px display) over 40 ms is a speed of 4 px/ms, fast enough
        // that the short distance still dismisses.
        swipe(width / 3, 40);
        assertNull(BatteryService.container);
    }

    @Test
    public void colourBandsFollowTheLevel() {
        BatteryView view = new BatteryView(context, R.layout.battery_view, 50, false, false);
        View root = view.getRootView();
        // Each row holds a level, the expected bv_speed background and the expected bv_trickle
        // background. Red covers levels up to 20, yellow 21 to 99, and green only 100.
        int[][] charging = {{20, R.drawable.shape_red, 0}, {21, R.drawable.shape_yellow, 0},
                {99, R.drawable.shape_yellow, 0}, {100, R.drawable.shape_green, R.drawable.shape_green}};
        for (int[] band : charging) {
            view.updateBattery(entry(band[0], BatteryManager.BATTERY_STATUS_CHARGING));
            assertEquals(band[1], background(root, R.id.bv_speed));
            // bv_continue follows bv_speed, except that it has no background at all in the red
            // band.
            assertEquals(band[1] == R.drawable.shape_red ? 0 : band[1], background(root, R.id.bv_continue));
            assertEquals(band[2], background(root, R.id.bv_trickle));
        }
        // Unplugged, only the tip's background changes: red at 20, yellow from 21 to 99, and the
        // plain one at 100.
        int[][] unplugged = {{20, R.drawable.bv_text_bg_red}, {21, R.drawable.bv_text_bg_yellow},
                {99, R.drawable.bv_text_bg_yellow}, {100, R.drawable.bv_text_bg}};
        for (int[] band : unplugged) {
            view.updateBattery(entry(band[0], BatteryManager.BATTERY_STATUS_DISCHARGING));
            assertEquals(band[1], background(root, R.id.bv_no_plug_tip));
        }
    }

    @Test
    public void unpluggedHidesTheTipTooWhileTheLockScreenIsOn() {
        // Each pass writes lock_screen first and then builds a fresh view, so both states are
        // checked the same way.
        for (boolean lockScreen : new boolean[] {true, false}) {
            Preference.getPreferences().edit().putBoolean("lock_screen", lockScreen).commit();
            BatteryView view = new BatteryView(context, R.layout.battery_view, 50, false, false);
            view.updateBattery(entry(50, BatteryManager.BATTERY_STATUS_DISCHARGING));
            View root = view.getRootView();
            assertEquals(View.GONE, root.findViewById(R.id.bv_battery_status).getVisibility());
            assertEquals(lockScreen ? View.GONE : View.VISIBLE, root.findViewById(R.id.bv_no_plug_tip).getVisibility());
            assertEquals(lockScreen ? View.INVISIBLE : View.VISIBLE, root.findViewById(R.id.bv_battery).getVisibility());
            // 0 means the view has no background, as returned by background().
            assertEquals(lockScreen ? 0 : R.drawable.background, background(root, R.id.battery_bac));
        }
    }

    private void inFront(String packageName) {
        // The foreground event is placed one second in the past so that it falls inside a usage
        // query that ends at the current time.
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packageName, System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private Intent batteryIntent(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    private void battery(int level, int status) {
        // Sent sticky so that a later registerReceiver call still receives the last battery state.
        // Idling delivers it to receivers already registered.
        context.sendStickyBroadcast(batteryIntent(level, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BatteryEntry entry(int level, int status) {
        // Builds the battery entry straight from the intent, for tests that drive a BatteryView
        // without a broadcast.
        return new BatteryEntry(context, batteryIntent(level, status));
    }

    /** Runs the request that startCheck sent to the service. */
    private void request() {
        // Takes the next recorded start intent and hands it to the setup's service with start id
        // 2. Idling then runs whatever the command posted to the main thread.
        service.onStartCommand(shadowOf(context).getNextStartedService(), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int windows() {
        // Only WidgetContainer views count, so any other view the shadow window manager holds is
        // ignored.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        int count = 0;
        for (View view : windows.getViews()) {
            count += view instanceof WidgetContainer ? 1 : 0;
        }
        return count;
    }

    private void swipe(int distance, long millis) {
        View root = BatteryService.batteryView.getRootView();
        long down = SystemClock.uptimeMillis();
        // Finger down at x=10, y=100.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves in equal steps of place and time. With distance 120 and millis 1000 they
            // land at x=22, 34, …, 130, one every 100 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * i / 10, MotionEvent.ACTION_MOVE, 10 + distance * i / 10, 100, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10 + distance, 100, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View root, int id) {
        View view = root.findViewById(id);
        // Returns the resource id the background drawable was created from, so it can be compared
        // with R.drawable ids, or 0 when there is no background.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
