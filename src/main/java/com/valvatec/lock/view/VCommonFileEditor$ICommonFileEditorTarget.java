package com.valvatec.lock.view;

import java.io.File;
import java.util.List;

/** The file browser that VCommonFileEditor runs: its taps go to onFileClick. */
public interface VCommonFileEditor$ICommonFileEditorTarget extends VFileEditor$IFileEditorTarget {
    void onFileClick(int position);

    /** The folder listed, whose files the selection indexes. */
    File getCurrentDir();

    List getFiles();

    /**
     * Taps made outside a selection reach onFileClick through this default.
     */
    @Override
    default void onEntryClick(int position) {
        onFileClick(position);
    }
}
