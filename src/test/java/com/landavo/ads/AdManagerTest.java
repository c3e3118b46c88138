/*
 * Robolectric tests for AdManager's placements and video providers. Before each test the
 * singleton's initialized flag is cleared and init runs with a callback that records rewards.
 * group then configures a new, uniquely named placement from inline JSON, so no two tests share a
 * placement's state. The assertions pin how the second argument of hasReadyAd, fetchView and
 * buildAdView picks sources: 1 draws only from "our", 3 only from "net", 2 from both in the
 * configured order, and 4 finds nothing. Rewards arrive as "earned:id" strings appended to
 * rewards, so the tests read the last entry.
 */
package com.landavo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landavo.RewardCallback;
import com.landavo.ads.view.AdViewFactory;
import com.selsatec.client.R;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final ArrayList<String> rewards = new ArrayList<String>();
    private final RewardCallback callback = new RewardCallback() {
        @Override
        public void onReceiveReward(boolean earned, int rewardId) {
            rewards.add(earned + ":" + rewardId);
        }
    };
    private final AdViewFactory common = new AdViewFactory(R.layout.native_ad_common);
    private Activity activity;
    private int groups;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without clearing the flag, the init call below would be skipped as a repeat; the init
        // test further down shows that a second call adds nothing.
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(activity, callback);
    }

    /** A new placement with the config's "our" (two ads) and "net" (one ad) sources. */
    private String group(String order, int count) throws Exception {
        // The counter gives the names test0, test1 and so on, so each call makes a distinct
        // placement.
        String placement = "test" + groups++;
        // count and order come straight from the arguments; for example, group("[our,net]", 3)
        // configures {count:3,order:[our,net]}.
        AdGroup.of(placement).configure(activity, placement, new JSONObject("{count:" + count + ",order:" + order + "}"));
        return placement;
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(android.R.id.title)).getText().toString();
    }

    /** The video providers the last init created, from the end. */
    private static VideoAd last(int back) {
        ArrayList<VideoAd> videos = AdManager.getInstance().videos.ads;
        // back 1 is the last entry and back 2 the one before it; with four entries, last(2) reads
        // index 2.
        return videos.get(videos.size() - back);
    }

    @Test
    public void hasReadyAdFollowsTheMode() throws Exception {
        String both = group("[our,net]", 1);
        assertTrue(AdManager.hasReadyAd(both, 1));
        assertTrue(AdManager.hasReadyAd(both, 3));
        // Mode 4 finds no ad even though both sources hold some.
        assertFalse(AdManager.hasReadyAd(both, 4));
        // A placement ordered only [our] has no net source, so mode 3 finds nothing.
        assertFalse(AdManager.hasReadyAd(group("[our]", 1), 3));
        assertTrue(AdManager.hasReadyAd(both, 2));
        assertFalse(AdManager.hasReadyAd(group("[net]", 1), 1));
        assertFalse(AdManager.hasReadyAd("unknown", 2));
    }

    @Test
    public void fetchViewGoesRoundTheOrderFromTheCursor() throws Exception {
        String all = group("[our,net]", 1);
        // Mode 2 walks the order [our,net], with two our ads and one net ad: Our one, Net one and
        // Our two come out in turn, after which both sources are spent and the fourth call gets
        // null.
        assertEquals("Our one", title(AdManager.fetchView(all, 2, 200, null)));
        assertEquals("Net one", title(AdManager.fetchView(all, 2, 200, null)));
        assertEquals("Our two", title(AdManager.fetchView(all, 2, 200, null)));
        assertNull(AdManager.fetchView(all, 2, 200, null));
        String others = group("[our,net]", 1);
        // Mode 3 reads only net, so its single ad comes out and the next call gets null, while
        // mode 1 still finds the our source untouched.
        assertEquals("Net one", title(AdManager.fetchView(others, 3, 200, null)));
        assertNull(AdManager.fetchView(others, 3, 200, null));
        assertEquals("Our one", title(AdManager.fetchView(others, 1, 200, null)));
    }

    @Test
    public void buildAdViewTakesAdsRoundRobinInTheMode() throws Exception {
        // With count 3 in mode 2, the ads are the children of the android.R.id.list view, taken
        // round robin as our, net, our.
        ViewGroup row = (ViewGroup) AdManager.buildAdView(group("[our,net]", 3), 2, 1, 100, null, common).findViewById(android.R.id.list);
        assertEquals(3, row.getChildCount());
        assertEquals("Our one", title(row.getChildAt(0)));
        assertEquals("Net one", title(row.getChildAt(1)));
        assertEquals("Our two", title(row.getChildAt(2)));
        View others = AdManager.buildAdView(group("[our,net]", 3), 3, 1, 100, null, common);
        // Mode 3 has only Net one to give, and the result is read as a single ad view rather than
        // a list.
        assertEquals("Net one", title(others));
        ViewGroup ours = (ViewGroup) AdManager.buildAdView(group("[our,net]", 3), 1, 1, 100, null, common).findViewById(android.R.id.list);
        // Mode 1 yields only the two our ads, although count asks for three.
        assertEquals(2, ours.getChildCount());
        assertNull(AdManager.buildAdView(group("[our]", 3), 3, 1, 100, null, null));
    }

    @Test
    public void aPlacementOfOneSourceKeepsGivingAdsOnceEmptied() throws Exception {
        String ours = group("[our]", 1);
        // Four rounds take more than the two ads the our source holds, so the placement must keep
        // supplying ads after the source is emptied.
        for (int i = 0; i < 4; i++) {
            assertTrue(AdManager.hasReadyAd(ours, 2));
            assertNotNull(AdManager.buildAdView(ours, 2, 1, 100, null, common));
        }
    }

    @Test
    public void initRunsOnceAndSkipsAMissingProvider() {
        AdManager manager = new AdManager();
        manager.init(activity, callback);
        // The second init must add nothing: the list still holds exactly two providers, with the
        // Unity one first.
        manager.init(activity, callback);
        assertTrue(manager.initialized);
        assertEquals(2, manager.videos.ads.size());
        assertTrue(manager.videos.ads.get(0) instanceof com.selsatec.unity.Video);
        assertTrue(manager.videos.ads.get(1) instanceof com.selsatec.vungle.Video);
    }

    @Test
    public void unityVideoIsFetchedShownAndRewarded() throws Exception {
        VideoAd unity = last(2);
        // Runs the provider's posted load work so that it reports ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unity.isReady());
        unity.show(7);
        assertEquals("true:7", rewards.get(rewards.size() - 1));
        assertFalse(unity.isReady());
        // Polls up to 200 times, sleeping 10 ms and idling the main looper each time, until the
        // provider is ready again.
        for (int i = 0; i < 200 && !unity.isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(unity.isReady());
        // After the reload, the last reward is a second callback for id 7, this time with earned
        // false.
        assertEquals("false:7", rewards.get(rewards.size() - 1));
        unity.show(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unity.isReady());
    }

    @Test
    public void vungleVideoPlaysToItsEndAndRewards() {
        VideoAd vungle = last(1);
        assertTrue(vungle.isReady());
        vungle.show(3);
        assertEquals("true:3", rewards.get(rewards.size() - 1));
        ((com.selsatec.vungle.Video) vungle).onPause();
        assertFalse(vungle.isReady());
        vungle.onActivityResume(activity);
        assertTrue(vungle.isReady());
    }
}
