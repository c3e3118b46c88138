/*
 * Robolectric tests of three plain screens. The intruder settings test seeds stored values, checks
 * that the preferences show them, then taps rows and calls the change listener to check that each
 * change is written back. It also opens the tutorial dialog and closes the screen. The About test
 * clicks each link entry and checks the VIEW intent it starts. With activity checking on, the
 * support entry must show a toast instead. The last test checks that the common activity inflates
 * its layout.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.landavo.common.SdkLog;
import com.valvatec.data.Preference;
import com.valvatec.lock.meta.Pref;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void intruderSettingsShowAndStoreTheValues() {
        // The values are stored before the activity is set up, so the fragment has to read them
        // back.
        Pref.setIntruderEnabled(true);
        Preference.setIntruderSlot(2);
        Preference.setShutterEnabled(false);
        IntruderSettingActivity activity = Robolectric.setupActivity(IntruderSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        IntruderSettingActivity$SettingFragment fragment = (IntruderSettingActivity$SettingFragment)
                activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        CheckBoxPreference intruder = (CheckBoxPreference) fragment.findPreference("_setting_intruder_");
        ListPreference slot = (ListPreference) fragment.findPreference("_setting_isl_");
        String[] slots = activity.getResources().getStringArray(R.array.intruder_slot);
        assertTrue(intruder.isChecked());
        // The summary is the intruder_slot label at the stored index, and the value is that index
        // as a string.
        assertEquals(slots[2], slot.getSummary());
        assertEquals("2", slot.getValue());
        assertFalse(((CheckBoxPreference) fragment.findPreference("_setting_shutter_")).isChecked());

        // a tap on a row goes through the preference screen to the fragment
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        // Row 0 is the intruder toggle and row 2 the shutter toggle. A tap flips both the checkbox
        // and the stored flag.
        list.performItemClick(null, 0, 0);
        assertFalse(intruder.isChecked());
        assertFalse(Pref.isIntruderEnabled());
        list.performItemClick(null, 2, 2);
        assertTrue(Preference.isShutterEnabled());
        // Calling the listener directly with "0" must accept the change, store 0 as an int and
        // refresh the summary to label 0.
        assertTrue(fragment.onPreferenceChange(slot, "0"));
        assertEquals(0, Preference.getIntruderSlot());
        assertEquals(slots[0], slot.getSummary());

        // the help row opens the tutorial; the shutter sounds once it shows
        list.performItemClick(null, 3, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.tutorial_intruder),
                ((TextView) dialog.findViewById(R.id.tutorial_msg)).getText().toString());
        // Advancing the clock 200 ms lets delayed work run before the shutter sound is checked on
        // the listener's sound pool.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TutorialDismissListener gotIt = (TutorialDismissListener)
                shadowOf((View) dialog.findViewById(R.id.tutorial_got_it)).getOnClickListener();
        assertTrue(shadowOf(gotIt.pool).wasResourcePlayed(R.raw.shutter));
        dialog.findViewById(R.id.tutorial_got_it).performClick();
        assertFalse(dialog.isShowing());

        // A tap on the title closes the screen.
        activity.title.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachAddress() {
        About activity = Robolectric.setupActivity(About.class);
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.search_button).getVisibility());
        // Entries and expected addresses pair up by index. The support entry opens a mailto:
        // address built from the support email string.
        int[] entries = {R.id.facebook, R.id.twitter, R.id.google, R.id.faq, R.id.translate, R.id.support, R.id.website};
        String[] addresses = {activity.getString(R.string.facebook), activity.getString(R.string.twitter),
                activity.getString(R.string.google), activity.getString(R.string.faqUrl),
                activity.getString(R.string.translate_url), "mailto:" + activity.getString(R.string.support_email),
                "http://vendor.example/home"};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(addresses[i], opened.getDataString());
        }
        // At least one log line under SdkLog.TAG must contain the given text during these clicks.
        assertTrue(ShadowLog.getLogsForTag(SdkLog.TAG).stream().anyMatch(l -> l.msg.contains("关于/邮箱链接")));

        // with no mail app the screen stays and a toast says why
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.support).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void commonActivityShowsItsLayout() {
        CommonActivity activity = Robolectric.setupActivity(CommonActivity.class);
        // The content frame's first child is the inflated layout, and that layout's first child
        // shows the app name.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
    }
}
