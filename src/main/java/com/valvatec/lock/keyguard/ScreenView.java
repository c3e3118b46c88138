/*
 * Builds a swipeable lock screen from three pages held by a ViewPager: index 0 is the unlock page
 * (a password keypad or a pattern grid when locking is enabled, otherwise a plain view), index 1
 * is either the battery view or a clock page with a native ad, and index 2 is a news feed. The
 * constructor inflates the root, builds the pages and applies a theme background, and the pager
 * opens on index 1. Successful unlocks reach the shared listener and the optional callback.
 * updateClock and updateBattery refresh the middle page, and release tears everything down and
 * clears the showing flag.
 */
package com.valvatec.lock.keyguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applock.security.password.master.R;
import com.norvomex.test.themecatch.ResFactory;
import com.norvomex.test.themecatch.StorageUtil;
import com.valvatec.battery.BatteryEntry;
import com.valvatec.battery.BatteryView;
import com.valvatec.battery.Sharedpreferences;
import com.valvatec.data.Preference;
import com.valvatec.lib.view.RedotImageView;
import com.valvatec.lock.App;
import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.ForbiddenView;
import com.valvatec.lock.view.LockPatternView;
import com.valvatec.lock.view.MyFrameLayout;
import com.valvatec.lock.view.PasswdDot;
import com.selsatec.client.SelsaTec;

import ivy.news.main.IEvent;
import ivy.news.main.NewsBuilder;
import ivy.news.main.NewsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ScreenView implements ViewPager.OnPageChangeListener {

    private LayoutInflater inflater;
    /**
     * 最外层view
     */
    private View rootView;
    /**
     * viewgroup
     */
    private ViewGroup pageContainer;
    /**
     * 当前页面
     */
    private View currentPage;
    /**
     * 时间
     */
    private TextView timeText;
    /**
     * 日期
     */
    private TextView dateText;
    /**
     * 背景
     */
    private FrameLayout backgroundLayout;
    /**
     * dly图标
     */
    RedotImageView dlyImage;

    RedotImageView persistentIcon;

    /**
     * 三个小黑点
     */
    ImageButton overflowButton;

    MyFrameLayout frameLayout;

    Button usePatternButton;

    /**
     * 监听器
     */
    public IWidgetListener listener;

    private ImageView slideIconView;

    public void setListener(IWidgetListener listener) {
        this.listener = listener;
    }

    IWidgetListener defaultListener = new DefaultListener(this);

    /**
     * context is stored before initPages because page building reads resources and creates the
     * battery view from it; applyTheme runs last since it sets the background on rootView.
     */
    public ScreenView(Context context) {
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.testviewpager, null);
        backgroundLayout = rootView.findViewById(R.id.view_bac);
        this.context = context;
        initPages();
        applyTheme();
    }

    public View getPageContainer() {
        return pageContainer;
    }

    private ImageView blackMask;

    private View mainLockView;

    private View normalLockView;

    LinearLayout adContainer;

    private View nativeAdView;

    ImageView settingButton;
    ImageView slideButton;

    LinearLayout adViewContainer;

    BatteryEntry batteryEntry;


    /**
     * Pages in pager order; the adapter holds this same list, so clearing it in release empties
     * the adapter's views too.
     */
    private List pageViews;

    BatteryView batteryView;

    /**
     * Static so NextPageListener and getViewPager reach it without an instance; each initPages
     * call replaces it with the pager found in the newest root view.
     */
    public static MyViewPager viewPager;
    private ScreenViewAdapter pagerAdapter;

    private PasswdDot passwdDot;

    RisHan callback;

    public Context context;

    /**
     * Replaced on each initPages call and exposed statically through getNewsBuilder.
     */
    static NewsBuilder newsBuilder;

    public static ViewPager getViewPager() {
        return viewPager;
    }

    public static NewsBuilder getNewsBuilder() {
        return newsBuilder;
    }

    public void setCallback(RisHan callback) {
        this.callback = callback;
    }

    /**
     * Fills pageViews in the order the pager shows them (unlock page, middle page, news page) and
     * only then creates the adapter, so the adapter sees all three.
     */
    public void initPages() {

        pageContainer = (ViewGroup) rootView;


        pageViews = new ArrayList();

        // The password and pattern layouts must both carry the app_name, dly, icon_persistent and
        // overflow_id tags, since findViewWithTag returns null when a tag is missing and the
        // setVisibility calls below would then throw.
        if (Preference.isLockEnabled()) {
            if (Pref.isPasswordMode())
                currentPage = createPasswdView();
            else
                currentPage = createGraphView();
            appNameText = currentPage.findViewWithTag("app_name");
            dlyImage = currentPage.findViewWithTag("dly");
            persistentIcon = currentPage.findViewWithTag("icon_persistent");
            overflowButton = currentPage.findViewWithTag("overflow_id");
            frameLayout = currentPage.findViewById(R.id.frame_layout);
            currentPage.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            dlyImage.setVisibility(View.GONE);
            persistentIcon.setVisibility(View.GONE);
            overflowButton.setVisibility(View.GONE);
            appNameText.setVisibility(View.GONE);
            pageViews.add(currentPage);
        } else {
            normalLockView = inflater.inflate(R.layout.screenlock_nor, null);
            pageViews.add(normalLockView);
        }


        // On the first call batteryEntry is still null, so the last stored level is shown, or 20
        // when nothing was stored, until updateBattery supplies a real entry.
        int lastBattery = StorageUtil.getInt("battery", 20);
        batteryView = new BatteryView(context, R.layout.battery_view, batteryEntry == null ? lastBattery : batteryEntry.getLevel(), false, true);

        // Inflated even when the battery page replaces it, because the clock text views read below
        // and written by updateClock live in this layout.
        mainLockView = inflater.inflate(R.layout.mainlockview, null);
        Sharedpreferences sharedpreferences = new Sharedpreferences(context);
        if (sharedpreferences.isBatteryViewEnabled()) {

            batteryView.enableTouch(true);
            pageViews.add(batteryView.getRootView());
            // In this branch adViewContainer stays null and no native ad is loaded.
            adContainer = batteryView.getAdPar();
            settingButton = batteryView.getSettingIcon();
            slideButton = batteryView.getSliderBar();
        } else {
            pageViews.add(mainLockView);
            adContainer = mainLockView.findViewById(R.id.bv_ad_par);
            adViewContainer = mainLockView.findViewById(R.id.bv_ad_view);
            settingButton = mainLockView.findViewById(R.id.iv_setting);
            slideButton = mainLockView.findViewById(R.id.iv_slide_new);
            loadNativeAd();
        }

        // Both buttons come from whichever branch ran above, so each of those layouts must provide
        // them.
        settingButton.setOnClickListener(new SettingClickListener(this));

        slideButton.setOnClickListener(new NextPageListener(this));

        String[] colors = new String[]{"#b9344b", "#d38a3c", "#cabf33", "#7ba050", "#2e847c", "#3c7cbc", "#8458a9"};
        String extradata = SelsaTec.getExtraData();
        int duration = 6;
        int nativeAdInterval = duration;
        // Extra data is read as JSON; a missing key keeps 6, and any exception, such as text that
        // is not JSON, leaves both values at 6. For example {"cacheDuration":12} gives a 12-hour
        // cache and an ad interval of 6.
        try {
            JSONObject jsonObject = new JSONObject(extradata);
            duration = jsonObject.optInt("cacheDuration", 6);
            nativeAdInterval = jsonObject.optInt("nativeAdInterval", 6);
        } catch (Exception e) {
        }

        newsBuilder = new NewsBuilder(context, new NewsConfig(R.drawable.new_icon, -1, colors).setEvent(IEvent.EventType.ACTION_EVENT, new NewsEventListener(this)).setCacheHours(duration).setNativeAdInterval(nativeAdInterval));
        pageViews.add(newsBuilder.createView());


        timeText = mainLockView.findViewById(R.id.lock_time);
        dateText = mainLockView.findViewById(R.id.lock_date);
        blackMask = rootView.findViewById(R.id.black_mask);

        viewPager = rootView.findViewById(R.id.myMainDialog_viewpager);
        pagerAdapter = new ScreenViewAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Set to true here and back to false in release.
        Preference.setScreenShowing(true);
        viewPager.setOnPageChangeListener(this);
        // Opens on index 1, the middle page, leaving the unlock page one swipe to the left and
        // news one swipe to the right.
        viewPager.setCurrentItem(1);
        // Runs last because it needs timeText, dateText and batteryView, all assigned above.
        updateClock();


    }

    /**
     * Only the clock-page branch calls this; it shows the ad container when an ad view is obtained
     * and the slot exists, and otherwise hides it with INVISIBLE, which keeps its layout space.
     */
    private void loadNativeAd() {
        if (SelsaTec.hasNativeAd("screenlock", 2)) {
            // Any earlier ad view is destroyed first so only the newest one is held in
            // nativeAdView.
            if (nativeAdView != null) {
                SelsaTec.destroyNativeAdView("screenlock", nativeAdView);
            }

            nativeAdView = SelsaTec.peekNativeAdViewWithLayout("screenlock", 2, R.layout.native_ad_lockscreen, new NativeAdListener(this));
            if (nativeAdView != null && adViewContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
                adViewContainer.addView(nativeAdView);
                Log.d("aaa", "----risv1");
            } else {
                adContainer.setVisibility(View.INVISIBLE);
                Log.d("aaa", "----risv2");
            }
        } else {
            Log.d("aaa", "----risv3");
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    ResFactory themeFactory;

    Bitmap themeBitmap;

    /**
     * A theme name other than default is loaded through ResFactory and its beijing bitmap used as
     * background; when that bitmap is null, or the name is default, the bundled drawable is used.
     */
    public void applyTheme() {
        if (App.getPrefs().getString("theme", "default").equals("default")) {
            rootView.setBackgroundResource(R.drawable.beijing);
        } else {

            themeFactory = new ResFactory();
            themeFactory.setContext(context);
            themeFactory.loadTheme(App.getPrefs().getString("theme", "default"));

            themeBitmap = themeFactory.getBitmap("beijing", true, App.getPrefs().getString("theme", "default"));

            if (themeBitmap == null) {
                rootView.setBackgroundResource(R.drawable.beijing);
            } else {
                rootView.setBackgroundDrawable(new BitmapDrawable(themeBitmap));
            }
        }
    }

    Bitmap cachedBitmap;

    /**
     * Pager adapter over a fixed list of prebuilt views, where each view serves as its own key
     * object.
     */
    public class ScreenViewAdapter extends PagerAdapter {

        private List views;

        public ScreenViewAdapter(List pages) {
            views = pages;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {

            return view == o;
        }

        /**
         * Adds the prebuilt view and returns that same view as the key, which is why
         * isViewFromObject only needs an identity check.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            viewGroup.addView((View) views.get(i));
            return views.get(i);
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object o) {
            // Removes the view without discarding it, so instantiateItem can add it again later.
            viewGroup.removeView((View) o);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The mask alpha runs from 0 to 150 as the view moves away from page 1, e.g. an offset of 0.4
     * within position 1 gives 60; within positions 0 and 2 it is (1 - offset) * 150. Pages 0 and 2
     * are tracked once the pager has settled on them.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        switch (position) {
            case 0:
                if (positionOffsetPixels == 0)
                    SelsaTec.track("Screen解锁界面", "锁屏展示_1", "", 1);
                blackMask.setBackgroundColor(Color.argb((int) ((1 - positionOffset) * 150), 0x00, 0x00, 0x00));
                break;
            case 1:
                blackMask.setBackgroundColor(Color.argb((int) (150 * positionOffset), 0x00, 0x00, 0x00));
                break;
            case 2:
                if (positionOffsetPixels == 0)
                    SelsaTec.track("新闻统计", "新闻界面首页-1", "", 1);
                blackMask.setBackgroundColor(Color.argb((int) ((1 - positionOffset) * 150), 0x00, 0x00, 0x00));
                break;
            default:
                break;

        }
    }


    @Override
    public void onPageSelected(int position) {
        // Index 0 is the unlock page; without a lock there is nothing to enter, so reaching it
        // unlocks at once through the listener, which is skipped when setListener was never
        // called.
        switch (position) {
            case 0:
                if (!Preference.isLockEnabled()) {
                    if (listener != null) {
                        listener.onUnlock();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a layout by name at runtime and inflates it without attaching, using parent only
     * for layout params; the layout's root must be a MyFrameLayout or the cast throws.
     */
    public MyFrameLayout inflateLayout(String layout, ViewGroup parent) {
        return (MyFrameLayout) LayoutInflater.from(context).inflate(context.getResources().getIdentifier(layout, "layout", context.getPackageName()), parent, false);
    }

    View graphView;
    LockPatternView patternView;
    LinearLayout errorMessageLayout;
    TextView errorCountdownText;
    private TextView appNameText;


    /**
     * Builds the pattern page: hides the cancel control, adds a ViewStub for the forbidden layout
     * to the root and hands it to a ForbiddenView, and wires a PatternUnlockListener that checks
     * drawn patterns.
     */
    public View createGraphView() {
        graphView = inflateLayout("graph_view", pageContainer);
        errorMessageLayout = graphView.findViewWithTag("error_message_lin");
        errorCountdownText = graphView.findViewById(R.id.error_countdown);

        View cancelView = graphView.findViewWithTag("passwd_cancel");
        cancelView.setVisibility(View.GONE);

        patternView = graphView.findViewWithTag("lpv_lock");

        final ViewStub forbiddenStub = new ViewStub(App.getContext(), R.layout.forbidden);

        ((MyFrameLayout) graphView).addView(forbiddenStub);
        final ForbiddenView forbiddenView = new ForbiddenView(forbiddenStub);
        forbiddenView.init();

        graphView.setTag(null);

        patternView.setOnPatternListener(new PatternUnlockListener(this, forbiddenView, patternView));
        patternView.clearPattern();


        return graphView;
    }

    /**
     * Drops views, bitmaps and the native ad so nothing keeps the pages alive, then clears the
     * showing flag set in initPages.
     */
    public void release() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

        pageViews.clear();
        patternView = null;
        pageContainer.removeAllViews();
        rootView.setBackgroundDrawable(null);
        rootView = null;
        pageContainer = null;
        pageViews = null;
        dlyImage = null;
        persistentIcon = null;
        graphView = null;
        // viewPager is static, so its adapter and listener are cleared to stop it holding this
        // instance and its pages.
        viewPager.setAdapter(null);
        viewPager.setOnPageChangeListener(null);
        // Destroyed through the same placement name it was created with in loadNativeAd.
        if (nativeAdView != null) {
            SelsaTec.destroyNativeAdView("screenlock", nativeAdView);
            nativeAdView = null;
        }
        frameLayout = null;
        slideIconView = null;
        usePatternButton = null;
        themeFactory = null;
        themeBitmap = null;
        rootView = null;
        Preference.setScreenShowing(false);
        System.gc();
    }

    /**
     * Builds the password page the same way as createGraphView, with the ForbiddenView stored on
     * the PasswdDot, then wires a PasswdCheckListener, the backspace key and all ten digit keys to
     * that one PasswdDot.
     */
    private View createPasswdView() {

        currentPage = inflateLayout("passwd", pageContainer);

        passwdDot = currentPage.findViewWithTag("passwd_dot_id");

        usePatternButton = currentPage.findViewWithTag("use_pattern");
        usePatternButton.setVisibility(View.GONE);

        final ViewStub forbiddenStub = new ViewStub(App.getContext(), R.layout.forbidden);

        ((MyFrameLayout) currentPage).addView(forbiddenStub);

        passwdDot.forbiddenView = new ForbiddenView(forbiddenStub);
        passwdDot.forbiddenView.init();

        currentPage.setTag(null);

        passwdDot.setCheckListener(new PasswdCheckListener(this, passwdDot));
        passwdDot.reset();

        currentPage.findViewWithTag("backspace").setOnClickListener(new BackspaceListener(this, passwdDot));

        String[] tag = new String[]{"button0", "button1", "button2", "button3", "button4", "button5", "button6",
                "button7", "button8", "button9"};
        View btn_num;
        Button numberKeyBtn;
        Drawable drawable;
        // 读取随机数
        boolean hasRandom = App.getPrefs().getBoolean("random", false);

        // With the random option on, the ten (index, background) pairs are shuffled and dealt back
        // to the keys in tag order, so each digit keeps its own background. For example, if the
        // pair for 7 lands first, the key tagged button0 shows 7 with button7's background.
        if (hasRandom) {
            // 如果有随机数
            ArrayList idxArr = new ArrayList();
            Button[] buttons = new Button[tag.length];
            for (int i = 0; i < tag.length; i++) {
                btn_num = currentPage.findViewWithTag(tag[i]);
                numberKeyBtn = (Button) btn_num;
                drawable = btn_num.getBackground();
                idxArr.add(new IndexedDrawable(i, drawable));
                buttons[i] = numberKeyBtn;
            }
            Collections.shuffle(idxArr);
            for (int i = 0; i < buttons.length; i++) {
                btn_num = buttons[i];
                buttons[i] = null;
                final IndexedDrawable indexedDrawable = (IndexedDrawable) idxArr.get(i);
                numberKeyBtn = (Button) btn_num;
                // A key's text is the digit it enters: DigitClickListener reads the text, not the
                // tag.
                numberKeyBtn.setText("" + indexedDrawable.index);
                numberKeyBtn.setBackgroundDrawable(indexedDrawable.drawable);
                indexedDrawable.clear();
            }
            idxArr.clear();
        }

        // One listener instance serves all ten keys, shuffled or not.
        DigitClickListener digitClickListener = new DigitClickListener(this, passwdDot);
        for (String s : tag) {
            currentPage.findViewWithTag(s).setOnClickListener(digitClickListener);
        }
        return currentPage;
    }

    /**
     * Needs the views built by initPages; the battery view refreshes its own time too.
     */
    public void updateClock() {
        timeText.setText(TimerUtil.formatTime());
        dateText.setText(TimerUtil.formatDate(this.context.getApplicationContext()));
        batteryView.updateTime();
    }


    /**
     * The first intent creates the entry; later intents update and refresh it, and the battery
     * view then redraws from it.
     */
    public void updateBattery(Intent intent) {
        if (batteryEntry == null) {
            batteryEntry = new BatteryEntry(context, intent);
        } else {
            batteryEntry.update(intent);
            batteryEntry.refresh();
        }


        if (batteryView != null) {
            batteryView.updateBattery(batteryEntry);
        }
    }

}
