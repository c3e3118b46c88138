/*
 * Stand-in for the image loader me.xiaopan.sketch, its members named as the (obfuscated) calls
 * name them: only what NewsBuilder calls, keeping the settings it makes. It loads no images.
 */
package me.xiaopan.sketch;

import android.content.Context;

import me.xiaopan.sketch.display.TransitionImageDisplayer;

public class Sketch {
    private static Sketch instance;
    static boolean debug = true;
    final Configuration configuration = new Configuration();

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
        boolean b = true;
        TransitionImageDisplayer displayer;

        public Configuration b(boolean b) {
            this.b = b;
            return this;
        }

        public Configuration a(TransitionImageDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }
    }
}
