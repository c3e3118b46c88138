package com.valvatec.lock.meta;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file browser's view of external storage: what a folder holds, folders first. */
public class MCommonFile {
    public static File rootDir = Environment.getExternalStorageDirectory();

    /**
     * The folders, then the files, of dir, each part by name; hidden ones (name starting with a
     * dot, as the safe's own folder) are left out.
     */
    public static List<File> listFiles(File dir) {
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // null for a path that is not a folder or cannot be read; the result is then empty.
        File[] all = dir.listFiles();
        if (all != null) {
            // File sorts by path, case-sensitive; the split below keeps that order within each
            // part.
            Arrays.sort(all);
            for (File file : all) {
                if (file.getName().startsWith(".")) {
                    continue;
                }
                (file.isDirectory() ? folders : files).add(file);
            }
        }
        // The folders list is reused as the result, with the files after it.
        folders.addAll(files);
        return folders;
    }
}
