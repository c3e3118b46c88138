/*
 * Robolectric tests for the SelsaTec client facade over AdManager. Before each test, AdManager's
 * initialized flag is cleared, an activity is built and that activity is passed to
 * SelsaTec.onResume. The tests cover three things. First, a native ad view for the screenlock
 * placement, whose button opens the ad's link and reports the click, and whose destroy call
 * removes it from its parent. Second, a full-screen ad that starts FullAdActivity only once the
 * main looper runs and does not start again right away. Third, track logging and the extra data
 * read from the config.
 */
package com.selsatec.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.landavo.ads.AdManager;
import com.landavo.ads.FullAdActivity;
import com.landavo.common.SdkLog;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SelsaTecTest {
    private Activity activity;

    @Before
    public void resume() {
        // Cleared first, so the singleton is not left marked as initialized by an earlier test.
        AdManager.getInstance().initialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelsaTec.onResume(activity);
    }

    @Test
    public void nativeAdViewIsBuiltAndItsClickReachesTheListener() {
        final ArrayList<ClientNativeAd> clicked = new ArrayList<ClientNativeAd>();
        assertTrue(SelsaTec.hasNativeAd("screenlock", 2));
        View view = SelsaTec.peekNativeAdViewWithLayout("screenlock", 2, R.layout.native_ad_lockscreen,
                new ClientNativeAd.NativeAdClickListener() {
                    @Override
                    public void onNativeAdClicked(ClientNativeAd nativeAd) {
                        clicked.add(nativeAd);
                    }
                });
        assertEquals("Our one", ((TextView) view.findViewById(android.R.id.title)).getText().toString());

        // Clicking the button must both notify the listener with the placement and start a VIEW
        // intent for the ad's link.
        view.findViewById(android.R.id.button1).performClick();
        assertEquals("screenlock", clicked.get(0).placement);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.test/1", opened.getDataString());

        FrameLayout holder = new FrameLayout(activity);
        holder.addView(view);
        SelsaTec.destroyNativeAdView("screenlock", view);
        // Destroying the view must detach it from the parent that holds it.
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void showFullAdShowsTheFullAdOnceAnInterval() {
        SelsaTec.showFullAd("pause");
        // The start is posted rather than immediate: nothing has started until the main looper
        // idles.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(FullAdActivity.class.getName(), started.getComponent().getClassName());

        Activity full = Robolectric.buildActivity(FullAdActivity.class, started).setup().get();
        assertEquals("Full", ((TextView) full.findViewById(android.R.id.title)).getText().toString());
        full.findViewById(android.R.id.closeButton).performClick();
        assertTrue(full.isFinishing());

        // A second call right after the first starts nothing, because the interval has not yet
        // passed.
        SelsaTec.showFullAd("pause");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void trackRecordsTheEventAndExtraDataComesFromTheConfig() throws Exception {
        SelsaTec.track("news", "open", "", 1);
        // The last log line under SdkLog.TAG must name the category and action as news/open.
        assertTrue(ShadowLog.getLogsForTag(SdkLog.TAG).get(ShadowLog.getLogsForTag(SdkLog.TAG).size() - 1).msg.contains("news/open"));
        JSONObject extra = new JSONObject(SelsaTec.getExtraData());
        assertEquals(4, extra.getInt("cacheDuration"));
        assertFalse(extra.has("videos"));
    }
}
