package com.valvatec.lock.meta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valvatec.lock.App;
import com.valvatec.lock.Themes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The custom theme: an image the user picks, kept in the app's files. */
public class CustomTheme {

    /**
     * One fixed file, so each saved image overwrites the last.
     */
    private static File file() {
        return new File(App.getContext().getFilesDir(), "custom_theme");
    }

    /** The custom background, or null when none is stored. */
    public static Bitmap loadBackground() {
        File f = file();
        // decodeFile also gives null when the file is not a decodable image.
        return f.isFile() ? BitmapFactory.decodeFile(f.getPath()) : null;
    }

    /** Asks for an image; the answer comes back to the activity's result. */
    public static void pickImage(Activity activity) {
        // Request code 1: the activity's onActivityResult must match it and pass the data to
        // saveImage.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    /** Stores the picked image as the custom theme and makes it the theme in use. */
    public static void saveImage(Intent data) {
        // A cancelled pick has no data, and nothing changes.
        if (data == null || data.getData() == null)
            return;
        try {
            InputStream in = App.getContext().getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file());
            byte[] buf = new byte[8192];
            // read gives -1 at the end; the > 0 test also stops on a zero-length read.
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the theme in use is kept.
            return;
        }
        Themes.currentTheme = "custom";
        App.getPrefs().edit().putString("theme", "custom").putBoolean("theme-switched", true).apply();
        ThemeBridge.themeChanged = true;
        // Cleared so that Themes.applyThemeContext sets the theme's context again, and
        // themeChanged tells the lock to reload.
        ThemeBridge.themeContext = null;
    }
}
