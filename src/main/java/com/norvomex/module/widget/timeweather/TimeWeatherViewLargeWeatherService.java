/*
 * Service used only through binding, with no start-command handling.
 */
package com.norvomex.module.widget.timeweather;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TimeWeatherViewLargeWeatherService extends Service {

    private TimeWeatherViewLargeWeatherService$TimeWeatherLargeViewUpdateBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        // Each onBind call makes a new binder holding this service and overwrites the field.
        binder=new TimeWeatherViewLargeWeatherService$TimeWeatherLargeViewUpdateBinder(this);
        return binder;
    }

}
