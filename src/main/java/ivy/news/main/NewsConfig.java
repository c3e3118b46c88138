/*
 * Header resources and tab colours are fixed at construction; the setters store a value and return
 * this, so calls can be chained. Event listeners are kept in a map by type. The cache time is
 * stored in hours and turned into milliseconds on request.
 */
package ivy.news.main;

import android.text.format.DateUtils;

import java.util.HashMap;

/** The host's settings of the news page. */
public class NewsConfig {
    private final int headerIconResId;
    private final int headerTitleResId;
    private final String[] tabColors;
    /**
     * One listener per type: setEvent for a type already present replaces it, and getEvent gives
     * null for a type never set.
     */
    private final HashMap<IEvent.EventType, IEvent> events = new HashMap<>();
    private int cacheHours;
    private int nativeAdInterval;
    private int extraPageCount;
    private boolean webViewActivityEnabled;

    public NewsConfig(int headerIconResId, int headerTitleResId, String[] tabColors) {
        this.headerIconResId = headerIconResId;
        this.headerTitleResId = headerTitleResId;
        this.tabColors = tabColors;
    }

    public NewsConfig setEvent(IEvent.EventType type, IEvent event) {
        events.put(type, event);
        return this;
    }

    /** Hours that loaded articles are reused. */
    public NewsConfig setCacheHours(int hours) {
        cacheHours = hours;
        return this;
    }

    /** An ad row after every this many articles; 0 shows none. */
    public NewsConfig setNativeAdInterval(int interval) {
        nativeAdInterval = interval;
        return this;
    }

    public IEvent getEvent(IEvent.EventType type) {
        return events.get(type);
    }

    public int getHeaderIconResId() {
        return headerIconResId;
    }

    public int getHeaderTitleResId() {
        return headerTitleResId;
    }

    /** The colours repeat when there are more tabs than colours; none gives "". */
    public String getTabColor(int index) {
        // With three colours, for example, index 4 gives tabColors[1].
        return tabColors == null || tabColors.length == 0 ? "" : tabColors[index % tabColors.length];
    }

    public long getCacheDuration() {
        // The long constant makes the product long; for example, 6 hours give 21,600,000 ms and 0
        // hours give 0.
        return cacheHours * DateUtils.HOUR_IN_MILLIS;
    }

    public int getNativeAdInterval() {
        return nativeAdInterval;
    }

    public int getExtraPageCount() {
        return extraPageCount;
    }

    public boolean isWebViewActivityEnabled() {
        return webViewActivityEnabled;
    }
}
