/*
 * Tests LockScreenService. A screen-off broadcast adds a container window holding ScreenView's
 * pager of three pages, opened on the middle one: the lock (PIN keys or pattern) at 0, clock and
 * battery at 1, and news at 2. setUp takes the recorded start intents in order, skips the first,
 * creates and starts the service, and sends a sticky battery broadcast. send() delivers a
 * broadcast and idles the main looper. page() finds a pager child by its left edge, and pin() taps
 * keys by their labels because the keys can be shuffled. The tests expect unlocking to null out
 * the container and clear the pager.
 */
package com.valvatec.lock.keyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.valvatec.lock.App;
import com.valvatec.lock.view.LockPatternView;
import com.valvatec.lock.view.PatternDrawing;
import com.sun.net.httpserver.HttpServer;
import ivy.news.main.NewsPageTest;
import java.io.File;
import newsstub.NewsServer;
import java.time.Duration;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private LockScreenService service;

    @Before
    public void startAsTheAppDoes() {
        // Points the news page at a local address on port 1 for the tests that do not start the
        // stub server.
        System.setProperty("ivy.news.api", "http://127.0.0.1:1");
        // The first started service is skipped, so the next one must be LockScreenService, as the
        // assertion checks.
        shadowOf(context).getNextStartedService(); // the charging screen's
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) runs after create, so the service is set up for the screen-off
        // broadcast before any test sends one.
        service = Robolectric.buildService(LockScreenService.class, started).create().startCommand(0, 1).get();
        // The sticky battery broadcast reaches the screen later, which is why the first test
        // expects a level of 64.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
    }

    private void send(String action) {
        // Idling after each broadcast lets the service add or remove its window before the next
        // assertion.
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page the pager puts at that position, while it shows the middle one. */
    private View page(int position) {
        // The pager is a static field of ScreenView, shared by every test in this class.
        ViewGroup pager = ScreenView.viewPager;
        // Children are matched by their left edge: with a 480-pixel-wide pager, page 0 sits at
        // -480, page 1 at 0 and page 2 at 480. null comes back when no child matches, for example
        // after the pager has been cleared.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == (position - 1) * pager.getWidth())
                return pager.getChildAt(i);
        return null;
    }

    /**
     * For each digit, scans the keys tagged button0 to button9 on page 0 and clicks the one whose
     * label starts with that digit; a tag's number need not match its label once the keys are
     * shuffled.
     */
    private void pin(String digits) {
        for (char digit : digits.toCharArray())
            for (int i = 0; i < 10; i++) {
                TextView key = (TextView) page(0).findViewWithTag("button" + i);
                if (key.getText().charAt(0) == digit) {
                    key.performClick();
                    break;
                }
            }
    }

    @Test
    public void screenOffShowsThreePagesOnTheMiddleOneAndTheRightPinUnlocks() {
        // PIN mode with 2580 and random key order.
        App.getPrefs().edit().putBoolean("lock_enabled", true).putBoolean("password_mode", true)
                .putString("password", "2580").putBoolean("random", true).apply();
        send(Intent.ACTION_SCREEN_OFF);
        // The screen-off broadcast attaches the container with three pages and opens on page 1.
        assertTrue(service.container.isAttachedToWindow());
        assertEquals(3, ScreenView.viewPager.getAdapter().getCount());
        assertEquals(1, ScreenView.viewPager.getCurrentItem());
        assertEquals(64, service.screenView.batteryEntry.getLevel());
        assertNotNull(page(1).findViewById(R.id.bv_battery));
        // The news page's views come from the news library's own R class.
        assertNotNull(page(2).findViewById(com.norvomex.news.R.id.ivynews_tabs));
        ScreenView shown = service.screenView;
        // A second screen-off keeps the same ScreenView instead of stacking a new one.
        send(Intent.ACTION_SCREEN_OFF); // one lock screen at a time
        assertTrue(shown == service.screenView);

        // the shuffled keys still show each digit once
        HashSet<String> digits = new HashSet<>();
        // Shuffling must still give ten distinct labels across the ten keys.
        for (int i = 0; i < 10; i++)
            digits.add(((TextView) page(0).findViewWithTag("button" + i)).getText().toString());
        assertEquals(10, digits.size());

        // 2581 is wrong, so the container stays.
        pin("2581");
        assertNotNull(service.container);
        // Entering 25, erasing the 5 and then entering 580 leaves 2580, the right PIN, so the
        // screen closes.
        pin("25");
        page(0).findViewWithTag("backspace").performClick();
        pin("580");
        // Unlocking drops the container, stores screen_showing as false, removes the pager's
        // adapter and empties its children.
        assertNull(service.container);
        assertFalse(App.getPrefs().getBoolean("screen_showing", true));
        assertNull(ScreenView.viewPager.getAdapter());
        assertEquals(0, ScreenView.viewPager.getChildCount());
    }

    @Test
    public void theRightPatternUnlocksAndAWrongOneShowsWrongThenResets() {
        // Pattern mode, because password_mode is not set, with 1-2-3-6 stored.
        App.getPrefs().edit().putBoolean("lock_enabled", true).putString("pattern", "1236").apply();
        send(Intent.ACTION_SCREEN_OFF);
        LockPatternView pattern = service.screenView.patternView;
        assertTrue(pattern.isShown());
        // Jumps to the lock page without animation; the idle lets the pager settle before touches
        // arrive.
        ScreenView.viewPager.setCurrentItem(0, false); // swiped to the lock page
        shadowOf(Looper.getMainLooper()).idle();

        // 1-4-7-9 is wrong; the reset after 500 ms leaves the lock in place with an empty pattern.
        PatternDrawing.draw(pattern, 1, 4, 7, 9);
        assertEquals(LockPatternView.DisplayMode.Wrong, pattern.getDisplayMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LockPatternView.DisplayMode.Correct, pattern.getDisplayMode());
        assertTrue(pattern.getPattern().isEmpty());
        assertNotNull(service.container);

        // a sideways first stroke stays with the pattern, not the pager
        PatternDrawing.draw(service.container, pattern, 1, 2, 3, 6);
        // The touches are sent to the container, so the pager sees them first; the right 1-2-3-6
        // must still unlock.
        assertNull(service.container);
    }

    @Test
    public void withTheLockOffSwipingToTheFirstPageUnlocksAndTheClockPageTicks() {
        // Turns off battery_view in the cf preferences, with the lock left disabled.
        context.getSharedPreferences("cf", Context.MODE_PRIVATE).edit().putBoolean("battery_view", false).apply();
        send(Intent.ACTION_SCREEN_OFF);
        TextView time = (TextView) page(1).findViewById(R.id.lock_time);
        // Blanking the clock first proves that the tick rewrites it with TimerUtil.formatTime().
        time.setText("");
        send(Intent.ACTION_TIME_TICK);
        assertEquals(TimerUtil.formatTime(), time.getText().toString());
        // The slide button on page 1 moves the pager to the news page.
        page(1).findViewById(R.id.iv_slide_new).performClick();
        assertEquals(2, ScreenView.viewPager.getCurrentItem());

        // With the lock disabled, reaching page 0 removes the container without any idle.
        ScreenView.viewPager.setCurrentItem(0);
        assertNull(service.container);
    }

    @Test
    public void backOnTheLockWindowClosesAnOpenedArticleAndKeepsTheLock() throws Exception {
        // Port 0 lets the stub server take any free port, and it serves news from the stub file.
        HttpServer news = NewsServer.start(0, new File("stubs/newsstub/news.txt"));
        System.setProperty("ivy.news.api", "http://127.0.0.1:" + news.getAddress().getPort());
        try {
            send(Intent.ACTION_SCREEN_OFF);
            ScreenView.viewPager.setCurrentItem(2, false);
            // Waits until the news list has loaded more than one row, then opens row 1 to bring up
            // an article view.
            NewsPageTest.await(() -> service.container.findViewById(com.norvomex.news.R.id.ivynews_list) != null
                    && ((ListView) service.container.findViewById(com.norvomex.news.R.id.ivynews_list)).getCount() > 1);
            ((ListView) service.container.findViewById(com.norvomex.news.R.id.ivynews_list)).performItemClick(null, 1, 1);
            NewsPageTest.await(() -> service.container.findViewById(com.norvomex.news.R.id.ivynews_webview) != null);
            // Each back press is a DOWN then UP pair sent to the lock window itself.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                service.container.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            // One second of looper time lets the first back close the article.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(service.container.findViewById(com.norvomex.news.R.id.ivynews_webview));
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                service.container.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            // A second back, with no article open, must leave the lock window attached.
            assertTrue(service.container.isAttachedToWindow());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            news.stop(0);
        }
    }

    @Test
    public void theSettingsIconClosesTheScreenAndStartsThePatternLock() {
        send(Intent.ACTION_SCREEN_OFF);
        // The settings icon closes the screen and sends the same action that PatternActivityTest
        // resolves to PatternActivity.
        page(1).findViewById(R.id.iv_setting).performClick();
        assertNull(service.container);
        assertEquals("com.settings.start.patten", shadowOf(context).getNextStartedActivity().getAction());
    }

    @Test
    public void withTheLockScreenOffNothingShows() {
        // With lock_screen off, a screen-off broadcast adds no container.
        App.getPrefs().edit().putBoolean("lock_screen", false).apply();
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(service.container);
    }
}
