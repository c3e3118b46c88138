/*
 * Lines wait in one static batch shared by every caller until end writes them, so a batch is used
 * as begin, any number of add calls, then end. add only buffers, and nothing reaches the file
 * before end.
 */
package com.valvatec.api;

import com.valvatec.lock.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/** The record of hidden files in the app's files, a line "fileType path" each, written per batch. */
public class History {
    private static final ArrayList<String> batch = new ArrayList<>();

    public static File getFile() {
        return new File(App.getContext().getFilesDir(), "history");
    }

    public static synchronized void begin() {
        batch.clear();
    }

    public static synchronized void add(int fileType, String path) {
        batch.add(fileType + " " + path);
    }

    /**
     * An empty batch writes nothing, so no file is made. The batch is cleared after a failed write
     * as well, and its lines are dropped.
     */
    public static synchronized void end() {
        if (batch.isEmpty()) {
            return;
        }
        try {
            // true opens the file for appending, so earlier batches stay in it.
            FileWriter out = new FileWriter(getFile(), true);
            for (String line : batch) {
                out.write(line + "\n");
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        batch.clear();
    }
}
