package com.valvatec.api;

import android.content.Context;

import com.valvatec.lock.App;
import com.valvatec.model.FolderEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The hidden folders by file type, kept in the app's files. A folder keeps the original paths of
 * its folder and files; MediaCore finds each hidden file from its path. A folder's id is its index.
 */
public class SafeApi {
    private static SafeApi instance;

    private final Context context;
    private final File store;
    /**
     * Maps file type to its folders. It is replaced by the store file's content when that can be
     * read.
     */
    private HashMap<Integer, ArrayList<FolderEntry>> folders = new HashMap<>();

    public static synchronized SafeApi getInstance(Context context) {
        // one per application
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SafeApi(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A missing or unreadable store leaves the map empty; a read error is only printed.
     */
    SafeApi(Context context) {
        this.context = context;
        store = new File(context.getFilesDir(), "safe");
        if (store.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(store));
                // Unchecked cast: the file must hold the map that save writes.
                folders = (HashMap<Integer, ArrayList<FolderEntry>>) in.readObject();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new type gets an empty list so callers can add to it. The returned list is the live one
     * that save writes.
     */
    public synchronized ArrayList<FolderEntry> getFolders(int fileType) {
        if (!folders.containsKey(fileType)) {
            folders.put(fileType, new ArrayList<FolderEntry>());
        }
        return folders.get(fileType);
    }

    /**
     * id is an index into getFolders. save's removal of empty folders shifts the ids of the
     * folders after them.
     */
    public FolderEntry getFolderById(int fileType, int id) {
        return getFolders(fileType).get(id);
    }

    /** The hidden folder of the original folder path, added when there is none yet. */
    public synchronized FolderEntry getFolderByPath(int fileType, String path) {
        for (FolderEntry entry : getFolders(fileType)) {
            if (entry.path.equals(path)) {
                return entry;
            }
        }
        // Named after the path's last part. It stays in the list, even empty, until save drops it.
        FolderEntry entry = new FolderEntry(fileType, new File(path).getName(), path);
        getFolders(fileType).add(entry);
        return entry;
    }

    /** Drops the folders left empty and writes the rest. */
    public synchronized void save() {
        // Removal goes through the iterator, since removing inside a for-each loop would throw
        // ConcurrentModificationException.
        for (ArrayList<FolderEntry> list : folders.values()) {
            for (Iterator<FolderEntry> it = list.iterator(); it.hasNext(); ) {
                if (it.next().count() == 0) it.remove();
            }
        }
        try {
            // Each save replaces the whole file.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store));
            out.writeObject(folders);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs the task on the main thread after the work already queued there. */
    public void execute(Runnable task) {
        // Returns at once; the task runs later on App's handler.
        App.getHandler().post(task);
    }
}
