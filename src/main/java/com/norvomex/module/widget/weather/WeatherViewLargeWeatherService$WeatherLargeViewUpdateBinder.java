/*
 * Binder handed to bound clients, holding the service that created it so they can reach that
 * instance.
 */
package com.norvomex.module.widget.weather;

import android.os.Binder;

class WeatherViewLargeWeatherService$WeatherLargeViewUpdateBinder extends Binder {
    final WeatherViewLargeWeatherService service;

    WeatherViewLargeWeatherService$WeatherLargeViewUpdateBinder(WeatherViewLargeWeatherService service) {
        super();
        this.service = service;
    }
}
