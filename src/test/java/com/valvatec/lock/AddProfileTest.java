/*
 * Robolectric tests of the profile editor. Setup registers two launcher apps and saves a profile
 * "Work" holding the first. The tests tick rows in the fragment's list and press Save; for a new
 * profile they also fill in the naming dialog. They then check the message shown, whether the
 * activity finishes with a result, and the profiles stored through MProfiles and App.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.applock.security.password.master.R;
import com.valvatec.lock.meta.MProfiles;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddProfileTest {

    @Before
    public void launchableApps() {
        // The apps are labelled by their package names. The tests expect com.bank at row 0 and
        // com.chat at row 1.
        for (String app : new String[] {"com.bank", "com.chat"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.nonLocalizedLabel = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        // Serves as the taken name in the refusal case and as the profile opened by name.
        MProfiles.saveProfile("Work", Arrays.asList("com.bank"));
    }

    @Test
    public void emptyAndTakenNamesAreRefusedAndANewNameSavesTheAppsTickedBeforeARecreation() {
        ActivityController<AddProfile> controller = Robolectric.buildActivity(AddProfile.class, new Intent()).setup();
        tick(controller.get(), 1);
        // Recreating the activity mimics a configuration change. The tick on row 1 must survive
        // it.
        AddProfile activity = controller.recreate().get(); // as on a rotation
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ListView) activity.fragment.getView()).isItemChecked(1));
        // An empty name and the existing name "Work" each produce their own message and leave the
        // activity open.
        assertEquals("Please enter a name for the profile.", name(activity, ""));
        assertEquals("A profile with this name already exists.", name(activity, "Work"));
        assertFalse(activity.isFinishing());
        name(activity, "Home");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new profile is listed after the existing "Work".
        assertEquals(Arrays.asList("Work", "Home"), App.getProfileNames());
        // Only the app ticked before the recreation is stored.
        assertEquals(Arrays.asList("com.chat"), MProfiles.getApps("Home"));
    }

    @Test
    public void aNamedProfileStartsWithItsAppsTickedAndSavesAtOnce() {
        // The profile_name extra opens an existing profile, and its stored app starts ticked.
        AddProfile activity = start(new Intent().putExtra("profile_name", "Work"));
        assertTrue(((ListView) activity.fragment.getView()).isItemChecked(0));
        tick(activity, 1);
        activity.findViewById(R.id.save).performClick();
        // Saving a named profile shows no naming dialog and adds the newly ticked app to "Work".
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("com.bank", "com.chat"), MProfiles.getApps("Work"));
    }

    private static AddProfile start(Intent intent) {
        AddProfile activity = Robolectric.buildActivity(AddProfile.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tick(AddProfile activity, int position) {
        ListView list = (ListView) activity.fragment.getView();
        // Clicking the row toggles its check state. The row view must already be laid out for
        // getChildAt to return it.
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    /** Saves under the name typed into the naming dialog; returns the latest message shown. */
    private static String name(AddProfile activity, String name) {
        // Flow: press Save, idle so the dialog shows, type the name into the EditText that is the
        // first child of the dialog's custom frame, then confirm. Idling again lets any follow-up
        // dialog show before its message is read.
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
