package com.valvatec.model;

import java.util.ArrayList;

/**
 * One folder of files of one type (0 image, 1 video, 2 any file): its name, its path and the paths
 * of its files. Media folders also keep each file's MediaStore row id, at the same index.
 */
public class FolderEntry {
    public String name;
    public String path;
    public int fileType;
    private final ArrayList<String> files = new ArrayList<>();
    private final ArrayList<Long> ids = new ArrayList<>();

    public FolderEntry(int fileType, String name, String path) {
        this.fileType = fileType;
        this.name = name;
        this.path = path;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public ArrayList<Long> getIds() {
        return ids;
    }

    /** The MediaStore row id of file i, 0 when the folder keeps none for it. */
    public long getId(int i) {
        return i < ids.size() ? ids.get(i) : 0;
    }

    public int count() {
        return files.size();
    }

    public void add(String file) {
        files.add(file);
    }

    public void remove(String file) {
        int i = files.indexOf(file);
        if (i >= 0) {
            files.remove(i);
            if (i < ids.size()) {
                ids.remove(i);
            }
        }
    }
}
