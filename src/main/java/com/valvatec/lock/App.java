package com.valvatec.lock;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valvatec.battery.BatteryService;
import com.valvatec.lock.keyguard.LockScreenService;
import com.valvatec.lock.meta.MProfiles;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The application: holds the context, the settings store, the main handler and a worker. */
public class App extends Application {
    private static Context context;
    private static Handler handler;
    /**
     * A single thread, so tasks run in the order given and never overlap; it lives as long as the
     * process.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        // context and handler stay null until here, so the static getters must not be used
        // earlier.
        context = this;
        handler = new Handler(Looper.getMainLooper());
        // Themes are loaded and applied before any of the services is started.
        Themes.loadThemes();
        Themes.applyThemeContext(this);
        startService(new Intent(this, BatteryService.class));
        startService(new Intent(this, LockScreenService.class));
        startService(new Intent(this, ProtectService.class));
    }

    public static Context getContext() {
        return context;
    }

    /** The app's one preferences store. */
    public static SharedPreferences getPrefs() {
        // Every call returns the default shared preferences of the same context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Handler getHandler() {
        return handler;
    }

    /** The names of the stored profiles (MProfiles). */
    public static List<String> getProfileNames() {
        return MProfiles.getProfileNames();
    }

    /** Runs the task off the main thread, one task after another. */
    public static void execute(Runnable task) {
        worker.execute(task);
    }
}
