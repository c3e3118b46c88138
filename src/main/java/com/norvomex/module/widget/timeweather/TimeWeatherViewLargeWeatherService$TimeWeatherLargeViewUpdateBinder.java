/*
 * Binder returned to clients that bind the large time-weather service. It holds a reference to
 * that service.
 */
package com.norvomex.module.widget.timeweather;

import android.os.Binder;

class TimeWeatherViewLargeWeatherService$TimeWeatherLargeViewUpdateBinder extends Binder {
    /**
     * Set once in the constructor and never reassigned.
     */
    final TimeWeatherViewLargeWeatherService service;

    TimeWeatherViewLargeWeatherService$TimeWeatherLargeViewUpdateBinder(TimeWeatherViewLargeWeatherService timeWeatherViewLargeWeatherService) {
        this.service = timeWeatherViewLargeWeatherService;
    }
}
