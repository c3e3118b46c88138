/*
 * Holds the banner, interstitial and video containers and answers per-placement requests for ready
 * ads and ad views. init must run first: it loads SdkConfig, sets up banners and interstitials,
 * creates each video provider by reflection, and configures each placement's AdGroup. The static
 * query methods look up the AdGroup for a placement and choose sources by mode: 1 uses only the
 * "our" slot, 2 any slot, and 3 any slot except "our". onActivityStart passes the activity start
 * on to every banner listener, interstitial and video provider.
 */
package com.landavo.ads;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.landavo.RewardCallback;
import com.landavo.SdkConfig;
import com.landavo.common.SdkEnv;
import com.landavo.common.SdkLog;
import com.landavo.ads.view.AdViewBuilder;
import com.landavo.ads.view.AdViewFactory;

import java.util.ArrayList;

/** 全平台广告管理器 */
public final class AdManager {

	/**
	 * Set only after every step of init has finished, so a call to init that throws before the end
	 * leaves it false and can be repeated.
	 */
	public boolean initialized;
	
	// 广告容器
	public AdList banners;
	public InterstitialRegistry interstitials;
	public VideoList videos;
	
	/**
	 * Created when the class loads; the constructor is still public, so other instances with their
	 * own empty containers can exist.
	 */
	private static final AdManager instance = new AdManager();

	public static AdManager getInstance() {
		return instance;
	}
	
	public AdManager() {
		banners = new AdList();
		interstitials = new InterstitialRegistry();
		videos = new VideoList();
	}

	public final void showFullAd(final String placement) {
		// The ad is not shown here; a ShowTask for this manager and placement is handed to
		// SdkEnv.post.
		SdkEnv.post(new ShowTask(this, placement));
	}

    /**
     * Only modes 1, 2 and 3 can return true; any other mode, or mode 1 when the group has no "our"
     * slot, returns false.
     */
    public static boolean hasReadyAd(String placement, int mode) {
        AdGroup group = AdGroup.of(placement);
		switch (mode) {
		case 1:
            AdSlot slot;
			if (group.slots.containsKey("our")) {
				slot = group.slots.get("our");
				return (slot.count() > 0);
			}
			break;
		case 2:
			for (String source : group.slots.keySet()) {
				slot = group.slots.get(source);
				if (slot.count() > 0) {
					return true;
				}
			}
			break;
		case 3:
			for (String source : group.slots.keySet()) {
				if (source.equals("our")) {
					continue;
				}
				slot = group.slots.get(source);
				if (slot.count() > 0) {
					return true;
				}
			}
			break;
		}
		return false;
	}
	
	/**
	 * Returns null when the group has no order, when the mode is not 1 to 3, or when no slot
	 * yields a view.
	 */
	public static View fetchView(String placement, int mode, int width, AdListener listener) {
		AdGroup group = AdGroup.of(placement);
		if(group.order == null) {
			return null;
		}
		View view;
		String slotName;
		switch (mode) {
		case 1:
			slotName = "our";
			return group.fetchFrom(slotName, width, listener);
		case 2:
			// Tries each slot at most once, round-robin from group.cursor, and moves the cursor
			// past each slot it tries. With order [a, b, c] and cursor 2, it tries c, then a, then
			// b; if c yields a view, the cursor ends at 0 and the next call starts at a.
			for (int i = group.order.length; i > 0; --i) {
				slotName = group.order[group.cursor];
				group.cursor = (group.cursor + 1) % group.order.length;
				view = group.fetchFrom(slotName, width, listener);
				if (view != null) {
					return view;
				}
			}
			break;
		case 3:
			for (int i = group.order.length; i > 0; --i) {
				slotName = group.order[group.cursor];
				group.cursor = (group.cursor + 1) % group.order.length;
				// Skipped "our" slots still advance the cursor, so the round-robin position keeps
				// moving.
				if (slotName.equals("our")) {
					continue;
				}
				view = group.fetchFrom(slotName, width, listener);
				if (view != null) {
					return view;
				}
			}
			break;
		}
		return null;
	}

    // Native广告
    public static View buildAdView(String placement, int mode, int count, int height,
                                   AdListener listener, AdViewFactory factory) {
        // Returns null when the group has no order.
        AdGroup group = AdGroup.of(placement);
        if (group.order == null) {
            return null;
        }
        AdSlot slot;
        // Each slot in the order is loaded before any items are taken; names with no matching slot
        // are ignored.
        for (String slotName : group.order) {
            slot = group.slots.get(slotName);
            if (slot != null) {
                slot.load();
            }
        }
		ArrayList<AdItem> candidates = new ArrayList<AdItem>();
        switch (mode) {
            case 1:
                slot = group.slots.get("our");
                if (slot != null) {
                    // Makes group.adCount attempts and takes from "our" only when it is ready, so
                    // the result can hold fewer than adCount items.
                    for (int ad = group.adCount; ad > 0; --ad) {
                        if (slot.isReady()) {
                            candidates.add(slot.take());
                        }
                    }
                }
                break;
            case 2:
                // Each pass over the order takes one item from each ready slot until adCount items
                // are collected. A pass that takes nothing still uses up one unit of the budget,
                // so the loop stops after at most adCount passes.
                for (int ad = group.adCount; ad > 0; ) {
                    boolean picked = false;
                    for (String slotName : group.order) {
                        slot = group.slots.get(slotName);
                        if (slot != null && slot.isReady()) {
                            picked = true;
                            candidates.add(slot.take());
                            if (--ad <= 0) {
                                break;
                            }
                        }
                    }
                    if (!picked) {
                        --ad;
                    }
                }
                break;
            case 3:
                for (int ad = group.adCount; ad > 0; ) {
                    boolean picked = false;
                    for (String slotName : group.order) {
                        if (slotName.equals("our")) {
                            continue;
                        }
                        slot = group.slots.get(slotName);
                        if (slot != null && slot.isReady()) {
                            picked = true;
                            candidates.add(slot.take());
                            if (--ad <= 0) {
                                break;
                            }
                        }
                    }
                    if (!picked) {
                        --ad;
                    }
                }
                break;
        }
        // No view is built when nothing was collected.
        if (candidates.size() > 0) {
			return AdViewBuilder.build(group.context, group, group.placementId,
                        count, height, candidates, listener, factory);
		}
		return null;
	}

    public static void bindView(String placement, View view) {
        AdGroup group = AdGroup.of(placement);
        group.bindView(view);
    }

    public static void reset() {

	}
	
	public static void release() {

	}
	
	public final void init(final Activity activity, final RewardCallback callback) {
		// 只需要进行一次初始化
		if (initialized) {
			return;
		}

        SdkConfig config = SdkConfig.load();

		// 横幅
		banners.init(activity.getApplicationContext(), config.bannerConfig);
		
		// 插屏广告
		interstitials.init(activity.getApplicationContext(), config.interstitialConfig, config.interstitialOptions);

		// 视频广告
        for (Pair<String, String> pair : config.videoProviders) {
            String provider = pair.first;
            String appKey = pair.second;
            // A provider name such as "unity" becomes com.selsatec.unity.Video, which must
            // implement VideoAd and have a no-argument constructor.
            String className = String.format("com.selsatec.%s.Video", provider);
            try {
                SdkLog.log("Video#create: " + provider);
                VideoAd video = Class.forName(className).asSubclass(VideoAd.class).newInstance();
                video.initialize(activity, appKey, callback);
                videos.ads.add(video);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		// 广告组
        for (String placementId : config.groupConfigs.keySet()) {
            AdGroup group = AdGroup.of(placementId);
            group.configure(activity.getApplicationContext(), placementId, config.groupConfigs.get(placementId));
        }

        initialized = true;

	}
	
	// 需要转发给各Listener的事件
	public final void onActivityStart(final Activity activity) {
		for (BannerListener listener : banners.listeners) {
			listener.onActivityStart(activity.getApplicationContext());
		}
		for (InterstitialAd ad : interstitials.ads.values()) {
			ad.onActivityStart(activity.getApplicationContext());
		}
		// Video providers receive the activity itself, not the application context, through their
		// resume hook.
		for (VideoAd ad : videos.ads) {
			ad.onActivityResume(activity);
		}
	}

}
