/*
 * Copies fifteen views of a BatteryView's inflated layout into its package-private fields, and
 * later clears them. bind looks up each view by resource id in the source, casts it to the field's
 * type through the finder, and assigns it. unbind sets the same fields back to null. BatteryView's
 * constructor binds right after inflating, before any of these fields are used.
 */
package com.valvatec.battery;

import android.view.View;

import butterfork.ButterFork;

public class BatteryView$$ViewBinder implements ButterFork.ViewBinder {
  /**
   * The untyped entry points only cast the target to BatteryView and forward to the typed
   * overloads below. A target of any other type makes the cast throw ClassCastException.
   */
  @Override public void bind(ButterFork.Finder finder, Object target, Object source) {
    bind(finder, (BatteryView) target, source);
  }

  @Override public void unbind(Object target) {
    unbind((BatteryView) target);
  }

  /**
   * Each view goes through findRequiredView and then castView. The quoted string is passed along
   * as the field's description. One local is reused for every lookup, so the order of the pairs
   * does not matter. castView's result takes the type of the field it is assigned to.
   */
  public void bind(ButterFork.Finder finder, BatteryView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bv_no_plug_tip, "field 'plugTip'");
    target.plugTip = finder.castView(view, R.id.bv_no_plug_tip, "field 'plugTip'");
    view = finder.findRequiredView(source, R.id.bv_battery, "field 'battery'");
    target.battery = finder.castView(view, R.id.bv_battery, "field 'battery'");
    view = finder.findRequiredView(source, R.id.bv_battery_status, "field 'batteryStatus'");
    target.batteryStatus = finder.castView(view, R.id.bv_battery_status, "field 'batteryStatus'");
    view = finder.findRequiredView(source, R.id.bv_continue, "field 'continuous'");
    target.continuous = finder.castView(view, R.id.bv_continue, "field 'continuous'");
    view = finder.findRequiredView(source, R.id.bv_speed, "field 'bv_speed'");
    target.speed = finder.castView(view, R.id.bv_speed, "field 'bv_speed'");
    view = finder.findRequiredView(source, R.id.battery_bac, "field 'batteryBac'");
    target.batteryBac = finder.castView(view, R.id.battery_bac, "field 'batteryBac'");
    view = finder.findRequiredView(source, R.id.bv_trickle, "field 'trickle'");
    target.trickle = finder.castView(view, R.id.bv_trickle, "field 'trickle'");
    view = finder.findRequiredView(source, R.id.bv_date, "field 'date'");
    target.date = finder.castView(view, R.id.bv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.bv_time, "field 'time'");
    target.time = finder.castView(view, R.id.bv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tv_view'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.battery_slider_bar, "field 'iv_slider_bar'");
    target.iv_slider_bar = finder.castView(view, R.id.battery_slider_bar, "field 'iv_slider_bar'");
    view = finder.findRequiredView(source, R.id.bv_ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.bv_ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.bv_ad_par, "field 'bv_ad_par'");
    target.bv_ad_par = finder.castView(view, R.id.bv_ad_par, "field 'bv_ad_par'");
    view = finder.findRequiredView(source, R.id.bv_animate_view, "field 'animateView'");
    target.animateView = finder.castView(view, R.id.bv_animate_view, "field 'animateView'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the target drops its references to the inflated
   * views. After this, any BatteryView method that reads one of these fields throws
   * NullPointerException.
   */
  public void unbind(BatteryView target) {
    target.plugTip = null;
    target.battery = null;
    target.batteryStatus = null;
    target.continuous = null;
    target.speed = null;
    target.batteryBac = null;
    target.trickle = null;
    target.date = null;
    target.time = null;
    target.tvView = null;
    target.iv_setting = null;
    target.iv_slider_bar = null;
    target.adView = null;
    target.bv_ad_par = null;
    target.animateView = null;
  }
}
