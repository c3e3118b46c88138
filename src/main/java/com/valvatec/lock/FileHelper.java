package com.valvatec.lock;

import android.app.Activity;

import com.valvatec.lock.async.ImageManager;

import java.io.File;
import java.io.IOException;

/** Sets up the folder of theme previews (ImageManager.previewDir) for the themes screen, kept out of the gallery. */
public class FileHelper {
    private final File dir;
    private final File noMedia;

    public FileHelper(Activity activity) {
        dir = new File(ImageManager.previewDir);
        noMedia = new File(dir, ".nomedia");
    }

    /** Whether the folder still needs setting up. */
    public boolean needsSetup() {
        // Only the .nomedia file is checked, so a folder without it counts as not set up.
        return !noMedia.isFile();
    }

    /** Makes the folder and its .nomedia file. */
    public void setUp() throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("cannot make " + dir);
        // The result is ignored: createNewFile returns false for an existing file, so calling
        // setUp again does not fail.
        noMedia.createNewFile();
    }
}
