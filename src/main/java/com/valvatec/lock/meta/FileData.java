package com.valvatec.lock.meta;

import android.net.Uri;
import android.provider.MediaStore;

/** The kinds of file the safe holds: 0 image, 1 video, 2 any other file. */
public class FileData {

    /** The MediaStore table of the type; null for plain files, which have none. */
    public static Uri getContentUri(int fileType) {
        // Any type but 0 or 1, 2 included, gets null, which callers must handle.
        switch (fileType) {
            case 0:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            case 1:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            default:
                return null;
        }
    }
}
