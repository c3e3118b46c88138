/*
 * Builds a battery screen from an inflated layout. The constructor binds the layout's views, sets
 * the background and installs a BatteryDrawable. It also wires swipe and fling gestures that call
 * dismiss, and posts a task that animates the charge percent and inserts a native ad. Callers then
 * refresh the screen through updateBattery and updateTime. dismiss destroys the ad view and tells
 * the UnlockListener, and release unbinds the views and empties the root, so it must be the last
 * call. The lock_screen preference together with the standalone flag decides whether the
 * background is applied and what is hidden on unplug.
 */
package com.valvatec.battery;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.ButterFork;

import com.valvatec.data.Preference;
import com.selsatec.client.ClientNativeAd;
import com.selsatec.client.SelsaTec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Battery view.
 */
public class BatteryView {

    /** Told when the view is swiped or flung away, or its ad is clicked. */
    public interface UnlockListener {
        void onUnlock();
    }

    /**
     * These view fields are filled by the generated binder during the constructor and set back to
     * null by release.
     */
    FrameLayout batteryBac;
    TextView plugTip;
    ImageView battery;
    ViewGroup batteryStatus;
    ImageView continuous;
    ImageView speed;
    ImageView trickle;
    TextView date;
    TextView time;
    TextView tvView;
    ImageView iv_setting;
    LinearLayout adView;
    LinearLayout bv_ad_par;
    ImageView iv_slider_bar;
    /**
     * mRootView holds this same object cast to ViewGroup, so the layout's root must be a ViewGroup
     * or the constructor throws ClassCastException.
     */
    View mContentView;
    public ImageView getSettingIcon() {
        return iv_setting;
    }
    private final Context context;
    BatteryDrawable batteryDrawable;
    ViewGroup animateView;
    UnlockListener unlockListener;
    /** True for the charging overlay in its own window, false for the lock screen's battery page. */
    boolean standalone;

    GestureDetector gestureDetector;
    /**
     * Horizontal pixels from the gesture's first down point to its latest scroll point, set by
     * onScroll and read on ACTION_UP. It is positive for rightward drags and keeps its last value
     * until the next scroll or a fast fling resets it.
     */
    float dragOffset;
 private ViewGroup mRootView;
    /**
     * Standalone screen with the slider bar hidden.
     */
    public BatteryView(Context context, int layoutId, int percent) {

        this(context, layoutId, percent, true,false);

    }

    public LinearLayout getAdPar() {
        return bv_ad_par;
    }

    public ImageView getSliderBar() {
        return iv_slider_bar;
    }

    public BatteryView(final Context context, int layoutId, final int percent, final boolean standalone,boolean isShowBar) {
        this.context = context;
        this.standalone = standalone;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
       	 ButterFork.bind(this, mContentView);
        mRootView = (ViewGroup) mContentView;
        // Must follow the binding and the standalone assignment, because it reads both batteryBac
        // and standalone.
        updateBackground();

        // battery
        batteryDrawable = new BatteryDrawable(context);
        battery.setImageDrawable(batteryDrawable);

        // swipe distance (two thirds of the screen width) that dismisses the view
        final int dismissOffset = (int) (
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 1.5f);
        // Every event goes to the gesture detector first, so onScroll has updated dragOffset
        // before ACTION_UP is checked. Returning true consumes the whole gesture, so move and up
        // events keep arriving. The detector is created further down the constructor, but this
        // listener only runs on later touches.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("actiono", "----"+event.getAction());

                gestureDetector.onTouchEvent(event);

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With a threshold of 720, a release 800 px to the right dismisses. A release
                    // at 300 px fades back to full opacity and slides to x 0 over 500 ms. Leftward
                    // drags are negative and never pass the threshold.
                    if (dragOffset > dismissOffset) {
                        dismiss();
                    } else {
                        if (animateView != null) {
                            animateView.setAlpha(1);
                            ObjectAnimator tAnim = ObjectAnimator.ofFloat(animateView, "translationX", 0);
                            tAnim.setDuration(500);
                            tAnim.start();
                        }
                    }
                }

                return true;
            }
        });


        iv_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The settings icon does nothing unless this view is the standalone charging screen.
                if(standalone){
                    dismiss();
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-Activity context. dismiss runs first, so the listener is told before the
                    // settings screen opens.
                    Intent intent = new Intent("com.settings.start.patten");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    Preference.setSettingsStarted(true);
                }

            }
        });

        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        iv_slider_bar.setVisibility(isShowBar?View.VISIBLE:View.INVISIBLE);
        // time
        updateTime();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d("motion", "---f"+e1.getX()+","+velocityX);
                // velocityX is in pixels per second. Only a rightward fling faster than 1000
                // dismisses; leftward flings are negative.
                if (velocityX > 1000) {
                    dismiss();
                    // the release that follows dismisses no more
                    dragOffset = 0;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                Log.d("motion", "---s"+e1.getX());
                // Measured from the first down event rather than summed from distanceX, so the
                // view follows the finger exactly.
                dragOffset = e2.getX() - e1.getX();


                if (animateView != null) {
                    animateView.setTranslationX(dragOffset);
                    // With dismissOffset 720, a 360 px drag gives 1 - 0.5 + 0.2 = 0.7. No drag
                    // gives 1.2, and a 720 px drag gives 0.2.
                    animateView.setAlpha(1 - dragOffset / dismissOffset + 0.2f);
                }



                return true;
            }


        });

        // Posting defers the work until the battery view's queue runs it on the UI thread.
        // ObjectAnimator drives BatteryDrawable's percent property through its setter, from 0 to
        // percent over one second.
        battery.post(new Runnable() {

            @Override
            public void run() {
                ObjectAnimator anim = ObjectAnimator.ofInt(batteryDrawable, "percent",0, percent);
                anim.setDuration(1000);
                anim.start();

                // Any ad view already held is destroyed before a new one is taken for the same
                // slot.
                if (SelsaTec.hasNativeAd("battery",2)) {
                    if (nativeAdView != null) {
                        SelsaTec.destroyNativeAdView("battery",nativeAdView);
                    }

                    nativeAdView = SelsaTec.peekNativeAdViewWithLayout(
                            "battery",
                            2,R.layout.native_ad_lockscreen, new ClientNativeAd.NativeAdClickListener() {
                                @Override
                                public void onNativeAdClicked(ClientNativeAd nativeAd) {
                                    // Clicking the ad leaves the screen the same way a swipe does.
                                    dismiss();
                                    Log.d("aaa", "----risv1onNativeAdClicked1");
                                }
                            });
                    System.out.print(AppCompatDrawableManager.class);

                    if (nativeAdView != null && adView != null) {
                        bv_ad_par.setVisibility(View.VISIBLE);
                        // touchListener consumes touches on the ad container, so they do not reach
                        // the root's swipe handling.
                        bv_ad_par.setOnTouchListener(touchListener);
                        adView.addView(nativeAdView);
                        Log.d("aaa", "----risv11");
                    } else {
                        // Without an ad, the container keeps its space but shows nothing.
                        bv_ad_par.setVisibility(View.INVISIBLE);
                        Log.d("aaa", "----risv21"+(nativeAdView==null));
                    }
                } else {
                    bv_ad_par.setVisibility(View.INVISIBLE);
                    Log.d("aaa", "----risv31");
                }
            }
        });
    }

    /**
     * Enabling replaces the root's swipe listener with one that swallows every touch, so swipes
     * and flings no longer dismiss. Passing false leaves the current listener in place.
     */
    public void enableTouch(boolean enable) {
        if (enable) {
            getRootView().setOnTouchListener(touchListener);
        }
    }

    public void setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }

    };

    /**
     * time shows 24-hour "HH:mm", such as 14:05. date shows the abbreviated weekday, then
     * day/month in the default locale, such as Tue 5/3.
     */
    public void updateTime() {
        long now = System.currentTimeMillis();
        Date d = new Date(now);
        String dt = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(d);
        time.setText(dt);
        dt = new SimpleDateFormat("E d/M", Locale.getDefault()).format(d);
        date.setText(dt);
    }

    public 	View getRootView(){
        return mRootView;
    }


    /**
     * A null reading is ignored. While charging, the three stage indicators are coloured by level.
     * At 50, speed and continuous turn yellow and trickle is cleared. At 15, only speed turns red.
     * Any level above 99 turns all three green.
     */
    public void updateBattery(BatteryEntry battery) {
        if (battery == null) {
            return;
        }

        int level = battery.getLevel();
        if (battery.isCharging()) {
            this.battery.setVisibility(View.VISIBLE);
            if (batteryStatus.getVisibility() != View.VISIBLE) {
                batteryStatus.setVisibility(View.VISIBLE);
            }
            if (plugTip.getVisibility() == View.VISIBLE) {
                plugTip.setVisibility(View.INVISIBLE);
            }

            if (level > 20 && level <= 99) {
                speed.setBackgroundResource(R.drawable.shape_yellow);
                continuous.setBackgroundResource(R.drawable.shape_yellow);
                trickle.setBackgroundDrawable(null);
            } else if (level <= 20) {
                trickle.setBackgroundDrawable(null);
                continuous.setBackgroundDrawable(null);
                speed.setBackgroundResource(R.drawable.shape_red);
            } else {
                speed.setBackgroundResource(R.drawable.shape_green);
                continuous.setBackgroundResource(R.drawable.shape_green);
                trickle.setBackgroundResource(R.drawable.shape_green);
            }
        } else {

            // The plug tip uses the same thresholds: yellow above 20 up to 99, red at 20 or below,
            // and the default background above 99.
            if (level > 20 && level <= 99) {
                plugTip.setBackgroundResource(R.drawable.bv_text_bg_yellow);
            } else if (level <= 20) {
                plugTip.setBackgroundResource(R.drawable.bv_text_bg_red);
            } else {
                plugTip.setBackgroundResource(R.drawable.bv_text_bg);
            }

            // Acts only while the status group is still visible, that is on the first update after
            // charging stops. Later unplugged updates leave visibility alone.
            if (batteryStatus.getVisibility() == View.VISIBLE) {
                // When the "lock_screen" preference is on and this view is the lock screen's page
                // (not standalone), the plug tip and battery icon are hidden as well.
                if (Preference.getPreferences().getBoolean("lock_screen", true)&&!standalone) {
                    batteryStatus.setVisibility(View.GONE);
                    plugTip.setVisibility(View.GONE);
                    this.battery.setVisibility(View.INVISIBLE);
                } else {
                    batteryStatus.setVisibility(View.GONE);
                    plugTip.setVisibility(View.VISIBLE);
                }
            }
        }

        // The drawable gets the level on every non-null update, charging or not.
        batteryDrawable.setLevel(level);
    }

    View nativeAdView;

    /**
     * Reached from a swipe, a fling, the settings icon and an ad click. Removing the view is left
     * to the listener.
     */
    public void dismiss() {
        if (nativeAdView != null) {
            SelsaTec.destroyNativeAdView("battery",nativeAdView);
        }

        if (unlockListener != null) {
            unlockListener.onUnlock();
        }
    }

    /**
     * Unbinding comes first and the root is emptied next. Afterwards getRootView returns null and
     * the bound fields are null.
     */
    public void release() {

        ButterFork.unbind(this);
        mRootView.removeAllViews();
        mRootView = null;
    }

    /**
     * Called once by the constructor. When the background is skipped, the layout's own background
     * stays. The preference defaults to true when unset.
     */
    public void updateBackground() {
        // The background image is applied only when the preference is off or this is the
        // standalone charging screen.
        if (Preference.getPreferences().getBoolean("lock_screen", true)&&!standalone) {
        } else {
            batteryBac.setBackgroundResource(R.drawable.background);
        }
    }

}
