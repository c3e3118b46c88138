/*
 * Holds one cached instance with its folder list. getInstance builds and fills a new one when
 * there is none or when the application context differs, and refresh rebuilds the list later.
 * Grouping relies on the query's sort by path: rows of one directory arrive next to each other, so
 * a new folder starts each time the directory of the row changes.
 */
package com.valvatec.api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valvatec.lock.meta.FileData;
import com.valvatec.model.FolderEntry;

import java.io.File;
import java.util.ArrayList;

/**
 * The media folders that are not hidden, read from MediaStore: images (type 0), then videos
 * (type 1), one folder per directory, each file with its row id. A folder's id is its index.
 */
public class NormalApi {
    private static NormalApi instance;

    private final Context context;
    private final ArrayList<FolderEntry> folders = new ArrayList<>();

    public static synchronized NormalApi getInstance(Context context) {
        // one per application
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NormalApi(context.getApplicationContext());
            // The first instance is filled at once, so callers get a read list without calling
            // refresh.
            instance.refresh();
        }
        return instance;
    }

    NormalApi(Context context) {
        this.context = context;
    }

    public ArrayList<FolderEntry> getFolders() {
        return folders;
    }

    /**
     * The id is an index, so an id may point to a different folder after a refresh adds or drops
     * folders. An id out of range throws IndexOutOfBoundsException.
     */
    public FolderEntry getFolder(int id) {
        return folders.get(id);
    }

    /** Reads the folders again from MediaStore. */
    public synchronized void refresh() {
        ArrayList<FolderEntry> read = new ArrayList<>();
        // Images (0) are read before videos (1), so every image folder comes first. A directory
        // that holds both gets one entry for each type.
        for (int fileType = 0; fileType < 2; fileType++) {
            Uri uri = FileData.getContentUri(fileType);
            Cursor c = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, null, null,
                    MediaStore.MediaColumns.DATA);
            // A null cursor from the query skips only that type.
            if (c == null) {
                continue;
            }
            FolderEntry entry = null;
            while (c.moveToNext()) {
                String path = c.getString(1);
                File dir = new File(path).getParentFile();
                // With rows sorted by path, /a/x.jpg, /a/y.jpg and /b/z.jpg give two folders, a
                // with two files and b with one.
                if (entry == null || !entry.path.equals(dir.getAbsolutePath())) {
                    entry = new FolderEntry(fileType, dir.getName(), dir.getAbsolutePath());
                    read.add(entry);
                }
                entry.getFiles().add(path);
                entry.getIds().add(c.getLong(0));
            }
            c.close();
        }
        // The new list is built aside and copied in at the end, so the list object that getFolders
        // returns stays the same and now holds the new folders.
        folders.clear();
        folders.addAll(read);
    }
}
