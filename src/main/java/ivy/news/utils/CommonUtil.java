/*
 * Picks a country code from the SIM, falling back to the default locale, in the requested case.
 */
package ivy.news.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class CommonUtil {

    /** The SIM's country code, else the locale's. */
    public static String getCountry(Context context, boolean lowerCase) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (country == null || country.length() == 0) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the case mapping independent of the device language; a locale without a
        // country gives an empty string.
        return lowerCase ? country.toLowerCase(Locale.US) : country.toUpperCase(Locale.US);
    }
}
