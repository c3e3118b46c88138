package com.norvomex.module.widget.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The place to ask the weather for: the device's last known location as "latitude-longitude",
 * the form Util.buildYqlUrl splits, or null when there is none.
 */
public class Position {
    public static String getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers; the first with a last known fix wins, however old.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // A negative coordinate keeps its own minus: latitude -33.9 and longitude
                    // -18.4 give "-33.9--18.4".
                    return location.getLatitude() + "-" + location.getLongitude();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
