package com.valvatec.lock.async;

import android.os.Environment;

import java.io.File;

/** Where the themes' preview images are kept: one file per theme, named by its package. */
public class ImageManager {
    /** The folder of theme previews, ending with a separator. */
    public static String previewDir = Environment.getExternalStorageDirectory() + "/.locktheme/";

    /** Whether the preview of the theme package is there. */
    public static boolean hasPreview(String pkg) {
        // Only a plain file counts; a folder with the package's name gives false.
        return new File(previewDir + pkg).isFile();
    }
}
