/*
 * Stand-in for the image loader me.xiaopan.sketch, whose members the calls name as obfuscated:
 * just what NewsBuilder calls, keeping the settings it makes. It loads no images.
 */
package me.xiaopan.sketch;

import android.content.Context;

import me.xiaopan.sketch.display.TransitionImageDisplayer;

public class Sketch {
    private static Sketch instance;
    static boolean debug = true;
    private final Configuration configuration = new Configuration();

    /** The one loader of the app. */
    public static synchronized Sketch a(Context context) {
        if (instance == null) {
            instance = new Sketch();
        }
        return instance;
    }

    /** Debug logging on or off. */
    public static void a(boolean debug) {
        Sketch.debug = debug;
    }

    public Configuration a() {
        return configuration;
    }

    public static class Configuration {
        boolean flag = true;
        TransitionImageDisplayer displayer;

        public Configuration b(boolean flag) {
            this.flag = flag;
            return this;
        }

        /** The displayer that images are shown with. */
        public Configuration a(TransitionImageDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }
    }
}
