package com.norvomex.test.themecatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valvatec.lock.meta.CustomTheme;

/**
 * Loads images by name from an installed theme package.
 */
public class ResFactory {
    /**
     * setContext must run before loadTheme.
     */
    private Context context;
    private Resources themeResources;

    public void setContext(Context context) {
        this.context = context;
    }

    /** A theme that is not installed leaves no resources. */
    public void loadTheme(String themePackage) {
        try {
            // Resources of another installed package; a missing package throws and leaves null.
            themeResources = context.getPackageManager().getResourcesForApplication(themePackage);
        } catch (Exception e) {
            themeResources = null;
        }
    }

    /**
     * The theme's drawable of that name (scaled to the screen's density or not), else null. The
     * custom theme (no package) has one image, its background "beijing": the picked one.
     */
    public Bitmap getBitmap(String name, boolean scaled, String themePackage) {
        // Checked before themeResources, so the custom background loads even with no theme loaded.
        if ("custom".equals(themePackage) && "beijing".equals(name))
            return CustomTheme.loadBackground();
        if (themeResources == null)
            return null;
        int id = themeResources.getIdentifier(name, "drawable", themePackage);
        // getIdentifier gives 0 when the theme has no drawable of that name.
        if (id == 0)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // False keeps the image's own pixel size instead of scaling to the screen's density.
        options.inScaled = scaled;
        return BitmapFactory.decodeResource(themeResources, id, options);
    }
}
