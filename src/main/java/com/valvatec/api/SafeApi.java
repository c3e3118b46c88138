package com.valvatec.api;

import android.content.Context;

import com.valvatec.lock.App;
import com.valvatec.model.FolderEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The hidden folders, by file type, kept in the app's files as JSON. A folder keeps the original
 * path of its folder and of each hidden file; MediaCore finds the hidden file from that path.
 */
public class SafeApi {
    private static SafeApi instance;

    private final Context context;
    private final File store;
    private final HashMap<Integer, ArrayList<FolderEntry>> folders = new HashMap<>();

    public static synchronized SafeApi getInstance(Context context) {
        // one per application
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SafeApi(context.getApplicationContext());
        }
        return instance;
    }

    SafeApi(Context context) {
        this.context = context;
        this.store = new File(context.getFilesDir(), "safe.json");
        load();
    }

    private void load() {
        if (!store.exists()) {
            return;
        }
        try {
            byte[] data = new byte[(int) store.length()];
            FileInputStream in = new FileInputStream(store);
            new java.io.DataInputStream(in).readFully(data);
            in.close();
            JSONArray array = new JSONArray(new String(data, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                FolderEntry entry = new FolderEntry(o.getInt("type"), o.getString("name"), o.getString("path"));
                JSONArray files = o.getJSONArray("files");
                for (int f = 0; f < files.length(); f++) {
                    entry.add(files.getString(f));
                }
                getFolders(entry.fileType).add(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The hidden folders of the type, the list itself. */
    public synchronized ArrayList<FolderEntry> getFolders(int fileType) {
        ArrayList<FolderEntry> list = folders.get(fileType);
        if (list == null) {
            list = new ArrayList<>();
            folders.put(fileType, list);
        }
        return list;
    }

    /** The folder at index id of the type's folders. */
    public FolderEntry getFolderById(int fileType, int id) {
        return getFolders(fileType).get(id);
    }

    /** The hidden folder for the original folder path, added when there is none yet. */
    public synchronized FolderEntry getFolderByPath(int fileType, String path) {
        ArrayList<FolderEntry> list = getFolders(fileType);
        for (FolderEntry entry : list) {
            if (entry.path.equals(path)) {
                return entry;
            }
        }
        FolderEntry entry = new FolderEntry(fileType, new File(path).getName(), path);
        list.add(entry);
        return entry;
    }

    /** Drops the folders left empty and writes the rest. */
    public synchronized void save() {
        JSONArray array = new JSONArray();
        try {
            for (ArrayList<FolderEntry> list : folders.values()) {
                Iterator<FolderEntry> it = list.iterator();
                while (it.hasNext()) {
                    FolderEntry entry = it.next();
                    if (entry.count() == 0) {
                        it.remove();
                        continue;
                    }
                    array.put(new JSONObject().put("type", entry.fileType).put("name", entry.name)
                            .put("path", entry.path).put("files", new JSONArray(entry.getFiles())));
                }
            }
            FileOutputStream out = new FileOutputStream(store);
            out.write(array.toString().getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs the task on the main thread after the work already queued there. */
    public void execute(Runnable task) {
        App.getHandler().post(task);
    }
}
