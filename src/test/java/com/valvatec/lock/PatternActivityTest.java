/*
 * Exercises PatternActivity under Robolectric by storing a pattern string in the app preferences
 * and drawing cells on its LockPatternView with PatternDrawing. The first test reaches the
 * activity through the settings action and expects the right pattern to finish it. The second
 * expects a wrong pattern to show the Wrong mode and reset within 500 ms, and five wrong tries to
 * bring up a countdown. It also expects an activity built during that wait to show the overlay
 * until about 30 seconds have passed.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.valvatec.lock.view.LockPatternView;
import com.valvatec.lock.view.PatternDrawing;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {

    @Test
    public void theSettingsIconsActionOpensItAndTheRightPatternClosesIt() {
        // Each test writes the stored pattern itself, so the drawn cells are checked against this
        // value and not whatever an earlier test left.
        App.getPrefs().edit().putString("pattern", "1235").apply();
        Intent intent = new Intent("com.settings.start.patten");
        // Resolving an intent that carries only the action proves the manifest maps it to
        // PatternActivity, which is how other screens start the lock.
        assertEquals(PatternActivity.class.getName(), App.getContext().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        // setup() runs the lifecycle through resume and makes the window visible, so the pattern
        // view has a size; PatternDrawing computes touch points from that size.
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class, intent).setup().get();
        LockPatternView pattern = activity.patternView;

        // 1 to 3 passes over 2: the pattern is 1-2-3-5
        PatternDrawing.draw(pattern, 1, 3, 5);
        // Finishing is the only sign checked that the pattern was accepted.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPatternShowsWrongThenClearsAndFiveWrongOnesMakeInputWait() {
        App.getPrefs().edit().putString("pattern", "1235").apply();
        PatternActivity activity = Robolectric.setupActivity(PatternActivity.class);
        LockPatternView pattern = activity.patternView;

        // 1-2-5-8 shares its first two cells with 1-2-3-5 but then differs, so it counts as one
        // wrong try with all four cells still recorded.
        PatternDrawing.draw(pattern, 1, 2, 5, 8);
        assertEquals(LockPatternView.DisplayMode.Wrong, pattern.getDisplayMode());
        assertEquals(4, pattern.getPattern().size());
        // Advancing the main looper's clock by 500 ms runs the delayed reset, after which the view
        // is back in Correct mode with an empty pattern.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LockPatternView.DisplayMode.Correct, pattern.getDisplayMode());
        assertTrue(pattern.getPattern().isEmpty());
        assertFalse(activity.isFinishing());
        // After a single wrong try no countdown view exists yet.
        assertTrue(activity.findViewById(R.id.forbidden_countdown) == null);

        // Four more wrong 4-5-6 patterns bring the total to five, which the test expects to
        // trigger the wait.
        for (int i = 0; i < 4; i++)
            PatternDrawing.draw(pattern, 4, 5, 6);
        TextView countdown = (TextView) activity.findViewById(R.id.forbidden_countdown);
        assertTrue(countdown.isShown());
        // The wait is expected to start at 30, so the countdown text must contain that number.
        assertTrue(countdown.getText().toString().contains("30"));

        // a page built during the wait waits too; the overlay goes when the time is up
        PatternActivity again = Robolectric.setupActivity(PatternActivity.class);
        // The countdown's parent is the overlay whose visibility the rest of the test checks.
        View overlay = (View) again.findViewById(R.id.forbidden_countdown).getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Advancing 31 seconds passes the 30-second wait with one second to spare, so the overlay
        // is expected to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
