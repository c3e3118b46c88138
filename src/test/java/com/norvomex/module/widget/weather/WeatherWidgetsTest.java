/*
 * Robolectric tests for the weather widgets against a local stub, plus static helpers that the
 * clock and time-weather tests import. Each test gets a fresh WeatherServer on a free port, with
 * weather.yql.url pointing at it and cleared afterwards. placeAndAwait places a LargeWeatherWidget
 * and waits for a city, and the tests then check temperature, condition and icon. They also check
 * that UpDateWidget.updateWidget carries the same data to TimeWeatherWidgetLarge, what shows
 * without a location, that a failed request or a one-day forecast leaves the stored "current" list
 * untouched, and which icon an unknown code gets.
 */
package com.norvomex.module.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.norvomex.module.widget.WidgetHostShadow;
import com.norvomex.module.widget.timeweather.TimeWeatherWidgetLarge;
import com.norvomex.module.widget.timeweather.UpDateWidget;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;
import org.xmlpull.v1.XmlPullParser;
import weatherstub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class WeatherWidgetsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private HttpServer standIn;
    private String address;

    @Before
    public void startStandIn() throws Exception {
        standIn = WeatherServer.start(0, new File("stubs/weatherstub/places.txt"));
        // Kept so a test can point the property at another path on the same server.
        address = "http://127.0.0.1:" + standIn.getAddress().getPort();
        System.setProperty("weather.yql.url", address + WeatherServer.PATH + "?q=");
    }

    @After
    public void stopStandIn() {
        System.clearProperty("weather.yql.url");
        standIn.stop(0);
    }

    @Test
    public void bothWeatherWidgetsShowTheWeatherOfTheNearestPlaceBelowZeroFahrenheit() throws Exception {
        // The stub's places must resolve this location to Vostok.
        setLocation(context, -78.0, 106.0);
        View view = placeAndAwait("Vostok");
        // (-22 - 32) * 5 / 9 = -30.
        assertEquals("-30°", text(view, R.id.ivy_module_widget_weather_large_temperature)); // -22 F
        assertEquals("Snow", text(view, R.id.ivy_module_widget_weather_large_weather_text));
        assertEquals(R.drawable.ivy_module_widget_weather_16, icon(view));
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        // A second widget of the combined type is placed after the data is stored, and it must
        // show the same temperature and condition once updateWidget runs.
        int id = host.createWidget(TimeWeatherWidgetLarge.class, providerLayout(context, TimeWeatherWidgetLarge.class));
        UpDateWidget.updateWidget(context, 2); // as its service does after a fetch
        assertEquals("-30°", text(host.getViewFor(id), com.norvomex.module.widget.timeweather.R.id.ivy_module_widget_time_weather_large_temp));
        assertEquals("Snow", text(host.getViewFor(id), com.norvomex.module.widget.timeweather.R.id.ivy_module_widget_time_weather_large_weather));
    }

    @Test
    public void withoutLocationNothingIsAskedAndFallbackOrStoredValuesShow() throws Exception {
        // No location is set, so the fallback city and values appear.
        View view = placeAndAwait("Cabbana");
        assertEquals("-4°", text(view, R.id.ivy_module_widget_weather_large_temperature));
        assertEquals(R.drawable.ivy_module_widget_weather_01, icon(view));
        List<String> stored = Arrays.asList("Bergen", "12-50-Rain");
        SharedPrefsStrListUtil.saveStringList(context, "current", stored);
        // Without a location, the update leaves the saved list exactly as it was.
        UpDateWeather.updateWeather(context);
        assertEquals(stored, SharedPrefsStrListUtil.loadStringList(context, "current"));
    }

    @Test
    public void failedAnswerOrShortForecastKeepsEarlierData() throws Exception {
        List<String> stored = Arrays.asList("Bergen", "12-50-Rain");
        SharedPrefsStrListUtil.saveStringList(context, "current", stored);
        setLocation(context, 35.6, 139.8);
        // A path the stub does not serve, so the request fails and the stored list must survive.
        System.setProperty("weather.yql.url", address + "/v1/public/missing?q=");
        UpDateWeather.updateWeather(context);
        assertEquals(stored, SharedPrefsStrListUtil.loadStringList(context, "current"));
        // A well-formed answer with a single forecast day; the parser must reject it and keep the
        // stored list.
        String oneDay = "{\"query\":{\"results\":{\"channel\":{\"location\":{\"city\":\"Oslo\"},\"item\":{"
                + "\"condition\":{\"code\":\"26\",\"temp\":\"41\",\"text\":\"Cloudy\"},\"forecast\":[{\"code\":\"26\","
                + "\"date\":\"12 Dec 2026\",\"day\":\"Sat\",\"high\":\"43\",\"low\":\"35\",\"text\":\"Cloudy\"}]}}}}}";
        assertFalse(JsonRead.parseWeatherJson(context, oneDay, "current"));
        assertEquals(stored, SharedPrefsStrListUtil.loadStringList(context, "current"));
    }

    @Test
    public void anUnknownCodeGetsTheCode32Icon() throws Exception {
        // Stores an entry whose code the test treats as unknown, with 77 as the Fahrenheit value
        // checked below.
        SharedPrefsStrListUtil.saveStringList(context, "current", Arrays.asList("Bergen", "99-77-Haze"));
        context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit().putBoolean("mode", false).commit();
        View view = placeAndAwait("Bergen");
        assertEquals(R.drawable.ivy_module_widget_weather_32, icon(view));
        // (77 - 32) * 5 / 9 = 25; converting again would give (25 - 32) * 5 / 9, about -3.9, so
        // this assertion catches a double conversion.
        assertEquals("25°", text(view, R.id.ivy_module_widget_weather_large_temperature)); // 77 F, converted once
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        int id = host.createWidget(TimeWeatherWidgetLarge.class, providerLayout(context, TimeWeatherWidgetLarge.class));
        UpDateWidget.updateWidget(context, 2);
        assertEquals("25°", text(host.getViewFor(id), com.norvomex.module.widget.timeweather.R.id.ivy_module_widget_time_weather_large_temp));
    }

    /** Places the widget as a launcher does and runs the main looper until the city shows. */
    private View placeAndAwait(String city) throws Exception {
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        // The initial layout comes from the provider's manifest metadata, the same one a launcher
        // would use.
        int id = host.createWidget(LargeWeatherWidget.class, providerLayout(context, LargeWeatherWidget.class));
        // Up to 200 rounds of a 25 ms sleep and a looper idle, about five seconds, for the update
        // to show the city.
        for (int i = 0; i < 200 && !city.equals(text(host.getViewFor(id), R.id.ivy_module_widget_weather_large_city_name)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted again after the loop, so a timeout fails with both the expected and the actual
        // city.
        assertEquals(city, text(host.getViewFor(id), R.id.ivy_module_widget_weather_large_city_name));
        return host.getViewFor(id);
    }

    public static void setLocation(Context context, double latitude, double longitude) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Enables the network provider and gives it this last known location, which code asking
        // that provider for its last location will read.
        ShadowLocationManager manager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    public static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    static int icon(View widget) {
        // Returns the resource id the icon's drawable was loaded from, so it can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) widget.findViewById(R.id.ivy_module_widget_weather_large_icon)).getDrawable()).getCreatedFromResId();
    }

    /** The initial layout of a provider as its manifest receiver declares it. */
    public static int providerLayout(Context context, Class<?> provider) throws Exception {
        // The receiver's meta-data holds the id of the appwidget-provider XML resource.
        XmlResourceParser xml = context.getResources().getXml(context.getPackageManager().getReceiverInfo(
                new ComponentName(context, provider), PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // Skips to the first start tag, the root element, whose attributes hold initialLayout.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        // Reads android:initialLayout as a resource id, or 0 when the attribute is missing.
        return xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
    }
}
