package com.valvatec.api;

import android.os.Environment;

import java.io.File;

/**
 * Moves files into the safe and back. A hidden file keeps its original path below the safe's
 * folder, so the original path alone finds it. getLastError tells why the last move failed:
 * 1 the file to move is gone, 2 it could not be moved.
 */
public class MediaCore {
    public static final int ERROR_MISSING = 1;
    public static final int ERROR_MOVE = 2;

    private static int lastError;

    static File getSafeDir() {
        return new File(Environment.getExternalStorageDirectory(), ".safe");
    }

    /** Where the file of the original path lies while it is hidden. */
    public static File getHiddenFile(String path) {
        return new File(getSafeDir(), new File(path).getAbsolutePath());
    }

    /** Moves the file at path into the safe. */
    public static boolean hide(String path, int fileType) {
        return move(new File(path), getHiddenFile(path));
    }

    /** Moves the hidden file of path back to path. */
    public static boolean restore(String path) {
        return move(getHiddenFile(path), new File(path));
    }

    private static boolean move(File from, File to) {
        if (!from.exists()) {
            lastError = ERROR_MISSING;
            return false;
        }
        to.getParentFile().mkdirs();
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
        File thumb = new File(new File(getSafeDir(), ".thumbs"), new File(path).getAbsolutePath() + ".png");
        if (create) {
            thumb.getParentFile().mkdirs();
        }
        return thumb.getAbsolutePath();
    }
}
