/*
 * Robolectric tests for the clock widgets, hosted by WidgetHostShadow so widgets can be created
 * and their views read back. The text clock test places the widget, checks that this started
 * TextTimeWidgetService, and runs that service by hand. It compares the shown time and date with
 * UpDateTime's formatters, then starts and destroys the service and advances the looper two
 * minutes to show that no further update arrives. The analog test only inflates the provider's
 * declared initial layout.
 */
package com.norvomex.module.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.norvomex.module.widget.weather.WeatherWidgetsTest.providerLayout;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.TextView;
import java.time.Duration;
import com.norvomex.module.widget.WidgetHostShadow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class ClockWidgetsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void textClockShowsTimeAndDateAfterUpdate() throws Exception {
        WidgetHostShadow host = Shadow.extract(AppWidgetManager.getInstance(context));
        shadowOf(context).clearStartedServices(); // the ones App.onCreate started
        // Placing the widget must start the service; the started intent is taken next and reused
        // to build the service.
        int id = host.createWidget(TextTimeWidget.class, providerLayout(context, TextTimeWidget.class));

        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(TextTimeWidgetService.class.getName(), started.getComponent().getClassName());
        String before = UpDateTime.formatClock() + " " + UpDateTime.formatDate();
        ServiceController<TextTimeWidgetService> service =
                Robolectric.buildService(TextTimeWidgetService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        View view = host.getViewFor(id);
        String time = ((TextView) view.findViewById(R.id.ivy_module_widget_time_text_time)).getText().toString();
        String date = ((TextView) view.findViewById(R.id.ivy_module_widget_time_text_date)).getText().toString();
        // The time must be two digits, a colon and two digits.
        assertTrue(time.matches("\\d\\d:\\d\\d"));
        // The service read the wall clock between "before" and now, which may lie a minute apart.
        String shown = time + " " + date;
        assertTrue(shown.equals(before) || shown.equals(UpDateTime.formatClock() + " " + UpDateTime.formatDate()));

        // started again, then stopped: no minute loop goes on
        service.startCommand(0, 2).destroy();
        ((TextView) host.getViewFor(id).findViewById(R.id.ivy_module_widget_time_text_time)).setText("stopped");
        // Two minutes of looper time would run any per-minute update still scheduled, and that
        // update would overwrite the marker text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("stopped", ((TextView) host.getViewFor(id).findViewById(R.id.ivy_module_widget_time_text_time)).getText().toString());
    }

    @Test
    public void analogClockProviderShowsAClock() throws Exception {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(providerLayout(context, AnalogClockWidget.class), null);
        // The first child of the inflated layout's root must be an AnalogClock.
        assertTrue(root.getChildAt(0) instanceof AnalogClock);
    }
}
