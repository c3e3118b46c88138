/*
 * Collects file paths and, in a parallel list, row ids at the same index. The ids list may be
 * shorter than the files list, and removal keeps the two aligned.
 */
package com.valvatec.model;

import java.util.ArrayList;

/** A folder of files of one type (0 image, 1 video, 2 any file); media files keep their row ids. */
public class FolderEntry implements java.io.Serializable {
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

    public long getId(int i) {
        // Indexes past the recorded ids give 0; for example, three files with two ids make
        // getId(2) return 0.
        return i < ids.size() ? ids.get(i) : 0;
    }

    public int count() {
        return files.size();
    }

    public void add(String file) {
        files.add(file);
    }

    public void remove(String file) {
        // Only the first matching path is removed; an unknown path changes nothing.
        int i = files.indexOf(file);
        if (i >= 0) {
            files.remove(i);
            if (i < ids.size()) {
                ids.remove(i);
            }
        }
    }
}
