/*
 * Robolectric tests for TimeWeatherWidgetLarge and its service, run against a local weather stub.
 * @Before starts WeatherServer on a free port from the places file and points the weather.yql.url
 * property at it; @After clears the property and stops the server, so each test has its own stub.
 * One test sets a location, places the widget, runs the service and waits for the city,
 * temperature, condition, icon and clock that the service fills in. The other runs without a
 * location, checks the fallback weather, and checks that destroying the service stops both its
 * clock and weather updates.
 */
package com.norvomex.module.widget.timeweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import com.norvomex.module.widget.WidgetHostShadow;
import com.norvomex.module.widget.time.UpDateTime;
import com.norvomex.module.widget.weather.WeatherWidgetsTest;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import weatherstub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class TimeWeatherWidgetLargeTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private HttpServer standIn;

    @Before
    public void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address on
        // the next line.
        standIn = WeatherServer.start(0, new File("stubs/weatherstub/places.txt"));
        System.setProperty("weather.yql.url", "http://127.0.0.1:" + standIn.getAddress().getPort() + WeatherServer.PATH + "?q=");
    }

    @After
    public void stopStandIn() {
        System.clearProperty("weather.yql.url");
        standIn.stop(0);
    }

    @Test
    public void showsTheClockAndTheWeatherOfTheNearestPlace() throws Exception {
        // Set before the widget is placed, so the service finds this last known location when it
        // runs.
        WeatherWidgetsTest.setLocation(context, 40.7, -74.0);
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        shadowOf(context).clearStartedServices(); // the ones App.onCreate started
        int id = host.createWidget(TimeWeatherWidgetLarge.class, WeatherWidgetsTest.providerLayout(context, TimeWeatherWidgetLarge.class));
        // Right after placing, the widget still shows the initial layout's city, because the
        // service has not run yet.
        assertEquals("suzhou", city(host.getViewFor(id)));

        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(TimeWeatherWidgetLargeWidgetService.class.getName(), started.getComponent().getClassName());
        String before = UpDateTime.formatClock() + " " + UpDateTime.formatLongDate();
        Robolectric.buildService(TimeWeatherWidgetLargeWidgetService.class, started).create().startCommand(0, 1);
        // The weather arrives asynchronously, so this loop idles the main looper and sleeps 25 ms,
        // for up to 200 rounds (about five seconds), until the city changes.
        for (int i = 0; i < 200 && !"New York".equals(city(host.getViewFor(id))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        View view = host.getViewFor(id);
        assertEquals("New York", city(view));
        // The widget shows Celsius: (50 - 32) * 5 / 9 = 10.
        assertEquals("10°", WeatherWidgetsTest.text(view, R.id.ivy_module_widget_time_weather_large_temp)); // 50 F
        assertEquals("Mostly Cloudy", WeatherWidgetsTest.text(view, R.id.ivy_module_widget_time_weather_large_weather));
        assertEquals(R.drawable.ivy_module_widget_weather_28, shadowOf(((ImageView) view.findViewById(
                R.id.ivy_module_widget_time_weather_large_icon)).getDrawable()).getCreatedFromResId());
        // The clock was read between "before" and now, which may lie a minute apart.
        String shown = WeatherWidgetsTest.text(view, R.id.ivy_module_widget_time_weather_large_time) + " "
                + WeatherWidgetsTest.text(view, R.id.ivy_module_widget_time_weather_large_date);
        assertTrue(shown.equals(before) || shown.equals(UpDateTime.formatClock() + " " + UpDateTime.formatLongDate()));
    }

    @Test
    public void withoutLocationTheServiceShowsTheFallbackWeather() throws Exception {
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        int id = host.createWidget(TimeWeatherWidgetLarge.class, R.layout.ivy_module_widget_time_weather_large);
        // The service is built without an intent, and no location is set in this test, so the
        // fallback weather is expected.
        ServiceController<TimeWeatherWidgetLargeWidgetService> service =
                Robolectric.buildService(TimeWeatherWidgetLargeWidgetService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cabbana", city(host.getViewFor(id)));
        assertEquals("-4°", WeatherWidgetsTest.text(host.getViewFor(id), R.id.ivy_module_widget_time_weather_large_temp));

        // started again, then stopped: neither loop goes on
        service.startCommand(0, 2).destroy();
        ((TextView) host.getViewFor(id).findViewById(R.id.ivy_module_widget_time_weather_large_city)).setText("stopped");
        ((TextView) host.getViewFor(id).findViewById(R.id.ivy_module_widget_time_weather_large_time)).setText("stopped");
        // 31 minutes of looper time would run any clock or weather update still scheduled, and
        // that update would overwrite the two markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("stopped", city(host.getViewFor(id)));
        assertEquals("stopped", WeatherWidgetsTest.text(host.getViewFor(id), R.id.ivy_module_widget_time_weather_large_time));
    }

    /**
     * Reads the city text of the large time-weather layout.
     */
    private static String city(View widget) {
        return WeatherWidgetsTest.text(widget, R.id.ivy_module_widget_time_weather_large_city);
    }
}
