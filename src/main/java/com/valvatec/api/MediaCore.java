package com.valvatec.api;

import android.os.Environment;

import java.io.File;

/**
 * Moves files into the safe (their original path below its folder) and back. getLastError: 1 the
 * file to move is gone, 2 it could not be moved.
 */
public class MediaCore {
    public static final int ERROR_MISSING = 1;
    public static final int ERROR_MOVE = 2;

    /**
     * Set by every move, and 0 after a success. It is one value for all callers and threads.
     */
    private static int lastError;

    static File getSafeDir() {
        return new File(Environment.getExternalStorageDirectory(), ".safe");
    }

    public static File getHiddenFile(String path) {
        // The whole absolute path goes below the safe folder: "/sdcard/a.jpg" becomes
        // ".safe/sdcard/a.jpg" under external storage.
        return new File(getSafeDir(), new File(path).getAbsolutePath());
    }

    public static boolean hide(String path, int fileType) {
        return move(new File(path), getHiddenFile(path));
    }

    public static boolean restore(String path) {
        return move(getHiddenFile(path), new File(path));
    }

    private static boolean move(File from, File to) {
        if (!from.exists()) {
            lastError = ERROR_MISSING;
            return false;
        }
        // The target's folders are made first because renameTo does not create them.
        to.getParentFile().mkdirs();
        // An existing target is never overwritten. Both that case and a failed rename give
        // ERROR_MOVE.
        if (to.exists() || !from.renameTo(to)) {
            lastError = ERROR_MOVE;
            return false;
        }
        lastError = 0;
        return true;
    }

    public static int getLastError() {
        return lastError;
    }

    /** The thumbnail kept in the safe for the file of path; create makes its folder. */
    public static String getThumbnailPath(String path, boolean create) {
        // Same scheme as getHiddenFile under ".safe/.thumbs", with ".png" added: "/sdcard/a.jpg"
        // gives ".safe/.thumbs/sdcard/a.jpg.png".
        File thumb = new File(new File(getSafeDir(), ".thumbs"), new File(path).getAbsolutePath() + ".png");
        if (create) {
            thumb.getParentFile().mkdirs();
        }
        return thumb.getAbsolutePath();
    }
}
