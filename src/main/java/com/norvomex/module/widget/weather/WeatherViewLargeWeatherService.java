/*
 * Service used only by binding: each onBind call makes a fresh binder holding this instance, keeps
 * it in mWeatherBinder and returns it.
 */
package com.norvomex.module.widget.weather;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WeatherViewLargeWeatherService extends Service {

    private WeatherViewLargeWeatherService$WeatherLargeViewUpdateBinder mWeatherBinder;

    @Override
    public IBinder onBind(Intent intent) {
        mWeatherBinder = new WeatherViewLargeWeatherService$WeatherLargeViewUpdateBinder(this);
        return mWeatherBinder;
    }
}
